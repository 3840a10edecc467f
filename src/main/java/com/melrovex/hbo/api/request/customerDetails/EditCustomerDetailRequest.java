package com.melrovex.hbo.api.request.customerDetails;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class EditCustomerDetailRequest extends Request<ResponseData> {
    /**
     * customerData holds the whole CustomerData, passed as it is to editCustomerDetails. Nothing is checked
     * or copied here.
     */
    CustomerData customerData;

    public EditCustomerDetailRequest(CustomerData customerData, RequestDelegate<ResponseData> delegate) {
        super(delegate);
        this.customerData = customerData;
    }

    @Override
    protected Call<ResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).editCustomerDetails(customerData);
    }
}
