/*
 * Sends a user's bank details to the server. The constructor keeps the data and delegate, and
 * generateApiCall passes that object to addBankDetails on the authorization service.
 */
package com.melrovex.hbo.api.request.myBank;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class AddMyBankDetailRequest extends Request<MyBankDetailResponseData> {
    AddMyBankDetailsRequestData requestData;

    public AddMyBankDetailRequest(AddMyBankDetailsRequestData requestData,RequestDelegate<MyBankDetailResponseData> delegate) {
        super(delegate);
        this.requestData=requestData;

    }

    @Override
    protected Call<MyBankDetailResponseData> generateApiCall() {
        // A new service is created on every call, and the stored data is sent as it stands at this
        // moment.
        return ApiClient.createAuthorizationService(AuthApi.class).addBankDetails(requestData);
    }
}
