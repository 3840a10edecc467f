/*
 * Fetches the getMyCollections list, optionally filtered. With a params map it calls
 * getMyCollectionsByType, otherwise getMyCollections, and both replies parse as
 * CollectionsResponseData.
 */
package com.melrovex.hbo.api.request.collections;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class MyCollectionRequest extends Request<CollectionsResponseData> {

    HashMap<String, String> params;

    public MyCollectionRequest(HashMap<String, String> params ,RequestDelegate<CollectionsResponseData> delegate) {
        super(delegate);
        this.params=params;

    }

    @Override
    protected Call<CollectionsResponseData> generateApiCall() {
        AuthApi api =  ApiClient.createAuthorizationService(AuthApi.class);
        // Only null selects the unfiltered call, so an empty map still goes to
        // getMyCollectionsByType. For example, new MyCollectionRequest(null, d) makes the same
        // call as SellableCollectionRequest.
        if(params!=null)
        return api.getMyCollectionsByType(params);
        else
            return api.getMyCollections();
    }
}
