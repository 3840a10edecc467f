/*
 * Fetches a caller-given URL and returns the reply as an untyped Gson JsonElement tree, passing
 * the stored URL to getBasicJsonData when the Request asks for its Call.
 */
package com.melrovex.hbo.api.request.basicrequest;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;
import com.google.gson.JsonElement;

import retrofit2.Call;

public class BasicJsonRequest extends Request<JsonElement> {
    String mUrl;
    public BasicJsonRequest(String url, RequestDelegate<JsonElement> delegate) {
        super(delegate);
        mUrl = url;
    }

    @Override
    protected Call<JsonElement> generateApiCall() {
        // Built with createService, not createAuthorizationService like the other requests here.
        return ApiClient.createService(AuthApi.class).getBasicJsonData(mUrl);
    }
}
