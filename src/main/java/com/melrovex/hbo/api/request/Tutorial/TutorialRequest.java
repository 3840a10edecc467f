/*
 * Requests tutorial details by passing a string map to AuthApi's getTutorialDetails endpoint; the
 * map holds whatever keys and values the caller puts in, and the delegate receives
 * TutorialResponseData.
 */
package com.melrovex.hbo.api.request.Tutorial;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class TutorialRequest extends Request<TutorialResponseData> {
    HashMap<String,String> reqData;

    public TutorialRequest(HashMap<String, String> reqData, RequestDelegate<TutorialResponseData> mRequestDelegate) {
        super(mRequestDelegate);
        this.reqData = reqData;
    }

    @Override
    protected Call<TutorialResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getTutorialDetails(reqData);
    }
}
