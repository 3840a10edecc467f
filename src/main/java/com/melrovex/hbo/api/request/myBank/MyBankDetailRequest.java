/*
 * Fetches the user's bank details with no parameters. generateApiCall calls getBankDetails on the
 * authorization service and yields MyBankDetailResponseData.
 */
package com.melrovex.hbo.api.request.myBank;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class MyBankDetailRequest extends Request<MyBankDetailResponseData> {
    public MyBankDetailRequest(RequestDelegate<MyBankDetailResponseData> delegate) {
        super(delegate);
    }

    @Override
    protected Call<MyBankDetailResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getBankDetails();
    }
}
