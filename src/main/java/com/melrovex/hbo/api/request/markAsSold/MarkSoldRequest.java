package com.melrovex.hbo.api.request.markAsSold;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

/**
 * Sends cId to markAsSoldV2 on the authorization service. cId is held by reference, so edits made
 * before the call is built are sent.
 */
public class MarkSoldRequest extends Request<ResponseData>{

    MarkSoldRequestData cId;


    public MarkSoldRequest(MarkSoldRequestData cId, RequestDelegate<ResponseData> delegate){
        super(delegate);
        this.cId=cId;
    }

    @Override
    protected Call<ResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).markAsSoldV2(cId);
    }

}
