/*
 * Builds the login call from a map of user data, typing the reply as LoginResponseData.
 */
package com.melrovex.hbo.api.request.login;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class LoginRequest extends Request<LoginResponseData> {

    private HashMap<String, String> mUserData;

    public LoginRequest(HashMap<String, String> userData, RequestDelegate<LoginResponseData> delegate) {
        super(delegate);
        this.mUserData = userData;
    }

    @Override
    protected Call<LoginResponseData> generateApiCall() {
        // Uses createService, not createAuthorizationService, so unlike the other requests here
        // the login call is built on the plain AuthApi client.
        return ApiClient.createService(AuthApi.class).login(mUserData);
    }
}
