/*
 * Asks the server to mark an item as returned. The constructor keeps the caller's data and
 * delegate, and generateApiCall passes that same object to markAsReturnV2 on the authorization
 * service.
 */
package com.melrovex.hbo.api.request.markAsReturn;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.markAsSold.MarkReturnRequestData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class MarkReturnRequest extends Request<ResponseData>{

    /**
     * Held by reference, so edits made before the call is built are sent. Its class comes from the
     * markAsSold package.
     */
    MarkReturnRequestData requestData;


    public MarkReturnRequest(MarkReturnRequestData requestData, RequestDelegate<ResponseData> delegate){
        super(delegate);
        this.requestData=requestData;
    }

    @Override
    protected Call<ResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).markAsReturnV2(requestData);
    }

}
