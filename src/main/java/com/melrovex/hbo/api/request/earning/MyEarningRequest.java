/*
 * Builds a getMyEarning call on the authorized AuthApi client from a string map supplied by the
 * caller.
 */
package com.melrovex.hbo.api.request.earning;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class MyEarningRequest extends Request<MyEarningData> {

    /**
     * Passed through as is; no keys are added or checked here, so the caller must supply every
     * parameter getMyEarning needs.
     */
    HashMap<String, String> reqData;
    public MyEarningRequest(HashMap<String, String> reqData, RequestDelegate<MyEarningData> delegate) {
        super(delegate);
        this.reqData = reqData;
    }

    @Override
    protected Call<MyEarningData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getMyEarning(reqData);
    }
}
