/*
 * Fetches the list from the parameterless getCollections call on the authorized AuthApi. This is a
 * different endpoint from the getMyCollections call that SellableCollectionRequest and
 * MyCollectionRequest use.
 */
package com.melrovex.hbo.api.request.collections;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class CollectionRequest extends Request<CollectionsResponseData> {

    public CollectionRequest(RequestDelegate<CollectionsResponseData> delegate) {
        super(delegate);

    }

    @Override
    protected Call<CollectionsResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getCollections();
    }
}
