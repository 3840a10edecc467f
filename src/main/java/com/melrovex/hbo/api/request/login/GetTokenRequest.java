/*
 * Fetches a token through the authorized AuthApi client; the reply is typed as a plain String
 * rather than a ResponseData model.
 */
package com.melrovex.hbo.api.request.login;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class GetTokenRequest extends Request<String> {

    public GetTokenRequest(RequestDelegate<String> delegate) {
        super(delegate);
    }

    @Override
    protected Call<String> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getToken();
    }
}
