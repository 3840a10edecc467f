/*
 * Sends an updateFcm call on the authorized AuthApi client with the FCM data map given at
 * construction. The reply is typed as plain ResponseData.
 */
package com.melrovex.hbo.api.request.fcmUpdate;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class FcmUpdateRequest extends Request<ResponseData> {

    /**
     * Private and set only in the constructor, though the map itself is still the caller's
     * instance and can change before the call is built.
     */
    private HashMap<String, String> fcmData;

    public FcmUpdateRequest(HashMap<String, String> fcmData, RequestDelegate<ResponseData> delegate) {
        super(delegate);
        this.fcmData = fcmData;
    }

    @Override
    protected Call<ResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).updateFcm(fcmData);
    }
}
