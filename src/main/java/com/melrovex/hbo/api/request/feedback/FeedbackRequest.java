/*
 * Sends feedback through addFeedback on the authorized AuthApi client. It uses a string map from
 * the caller and types the reply as plain ResponseData.
 */
package com.melrovex.hbo.api.request.feedback;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class FeedbackRequest extends Request<ResponseData> {

    /**
     * Stored by reference, not copied; the map is read when generateApiCall runs.
     */
    HashMap<String, String> reqData;
    public FeedbackRequest(HashMap<String, String> reqData, RequestDelegate<ResponseData> delegate) {
        super(delegate);
        this.reqData = reqData;
    }

    @Override
    protected Call<ResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).addFeedback(reqData);
    }
}
