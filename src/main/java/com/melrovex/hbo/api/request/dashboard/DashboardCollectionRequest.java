/*
 * Requests the dashboard collections through the authorized AuthApi client. It takes no
 * parameters, so every instance builds the same call, typed as CollectionsResponseData from the
 * collections package.
 */
package com.melrovex.hbo.api.request.dashboard;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class DashboardCollectionRequest extends Request<CollectionsResponseData> {

    public DashboardCollectionRequest(RequestDelegate<CollectionsResponseData> delegate) {
        super(delegate);
    }

    @Override
    protected Call<CollectionsResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getDashboardCollections();
    }
}
