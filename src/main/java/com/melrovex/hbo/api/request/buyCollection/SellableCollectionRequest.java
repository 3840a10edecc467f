/*
 * Requests the getMyCollections list with no parameters and reads it as CollectionsResponseData.
 * This is the same call MyCollectionRequest makes when its params are null.
 */
package com.melrovex.hbo.api.request.buyCollection;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class SellableCollectionRequest extends Request<CollectionsResponseData> {

    public SellableCollectionRequest(RequestDelegate<CollectionsResponseData> delegate) {
        super(delegate);

    }

    @Override
    protected Call<CollectionsResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getMyCollections();
    }
}
