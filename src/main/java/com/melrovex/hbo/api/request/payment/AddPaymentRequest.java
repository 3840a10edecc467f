/*
 * Submits payment details to the server. The constructor keeps the data and delegate, and
 * generateApiCall passes that object to addPaymentDetailss on the authorization service.
 */
package com.melrovex.hbo.api.request.payment;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class AddPaymentRequest extends Request<ResponseData> {
    AddPaymentRequestData requestData;

    public AddPaymentRequest(AddPaymentRequestData requestData,RequestDelegate<ResponseData> delegate) {
        super(delegate);
        this.requestData=requestData;

    }

    @Override
    protected Call<ResponseData> generateApiCall() {
        // The reply is parsed only as the base ResponseData type.
        return ApiClient.createAuthorizationService(AuthApi.class).addPaymentDetailss(requestData);
    }
}
