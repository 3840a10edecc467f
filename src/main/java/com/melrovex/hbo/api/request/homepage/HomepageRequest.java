/*
 * Fetches homepage data through getHomepageData on the authorized AuthApi client, passing the
 * caller's string map and typing the reply as HomepageResponseData.
 */
package com.melrovex.hbo.api.request.homepage;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class HomepageRequest extends Request<HomepageResponseData> {

    /**
     * Held by reference; it can be null, since nothing here checks it before it is forwarded.
     */
    HashMap<String, String> reqData;
    public HomepageRequest(HashMap<String, String> reqData, RequestDelegate<HomepageResponseData> delegate) {
        super(delegate);
        this.reqData = reqData;
    }

    @Override
    protected Call<HomepageResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getHomepageData(reqData);
    }
}
