/*
 * Builds the user-registration call. It stores the RequestData given at construction and hands it
 * to AuthApi.registerUser when generateApiCall is invoked, typed to RegistrationResponseData.
 */
package com.melrovex.hbo.api.request.registration;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.RequestData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class RegistrationRequest extends Request<RegistrationResponseData> {

    private RequestData mUser;

    public RegistrationRequest(RequestData entity,RequestDelegate<RegistrationResponseData> delegate) {
        super(delegate);
        this.mUser=entity;

    }

    @Override
    protected Call<RegistrationResponseData> generateApiCall() {
        // This uses plain createService, not createAuthorizationService, which the edit and report
        // requests use.
        return ApiClient.createService(AuthApi.class).registerUser(mUser);
    }
}
