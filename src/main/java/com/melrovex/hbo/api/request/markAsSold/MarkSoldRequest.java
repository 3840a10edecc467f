package com.melrovex.hbo.api.request.markAsSold;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

/**
 * Sends requestData to markAsSoldV2 on the authorization service. requestData is held by reference, so edits made
 * before the call is built are sent.
 */
public class MarkSoldRequest extends Request<ResponseData>{

    MarkSoldRequestData requestData;


    public MarkSoldRequest(MarkSoldRequestData requestData, RequestDelegate<ResponseData> delegate){
        super(delegate);
        this.requestData=requestData;
    }

    @Override
    protected Call<ResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).markAsSoldV2(requestData);
    }

}
