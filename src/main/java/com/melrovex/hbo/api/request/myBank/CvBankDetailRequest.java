/*
 * Fetches bank details without a request body. generateApiCall calls getCvBankDetails on the
 * authorization service, and the response is handed to the delegate given to the constructor.
 */
package com.melrovex.hbo.api.request.myBank;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class CvBankDetailRequest extends Request<MyBankDetailResponseData> {
    public CvBankDetailRequest(RequestDelegate<MyBankDetailResponseData> delegate) {
        super(delegate);
    }

    @Override
    protected Call<MyBankDetailResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getCvBankDetails();
    }
}
