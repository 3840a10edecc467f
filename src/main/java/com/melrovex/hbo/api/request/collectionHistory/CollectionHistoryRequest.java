/*
 * Fetches collection history through a parameterless getCollectionHistory call on the authorized
 * AuthApi and parses it as CollectionsHistoryResponseData. The constructor only forwards the
 * delegate.
 */
package com.melrovex.hbo.api.request.collectionHistory;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class CollectionHistoryRequest extends Request<CollectionsHistoryResponseData> {

    public CollectionHistoryRequest(RequestDelegate<CollectionsHistoryResponseData> delegate) {
        super(delegate);

    }

    @Override
    protected Call<CollectionsHistoryResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getCollectionHistory();
    }
}
