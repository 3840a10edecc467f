/*
 * Asks for returnable products. The string map given at construction is forwarded to
 * getReturnableProduct on the authorized AuthApi, and the reply is read as CollectionReturnData.
 */
package com.melrovex.hbo.api.request.collectionHistory;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class CollectionReadyForReturnRequest extends Request<CollectionReturnData> {

    /**
     * Stored as given; a null or empty map is passed on without any check.
     */
    HashMap<String, String> reqData;

    public CollectionReadyForReturnRequest(HashMap<String, String> reqData, RequestDelegate<CollectionReturnData> delegate) {
        super(delegate);
        this.reqData = reqData;

    }

    @Override
    protected Call<CollectionReturnData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getReturnableProduct(reqData);
    }
}
