/*
 * Loads collection details. The caller's parameter map is stored at construction and passed to
 * getCollectionDetailsV2 on the authorized AuthApi, and the reply is read as
 * CollectionsDetailResponseData.
 */
package com.melrovex.hbo.api.request.collectionDetail;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class CollectionDetailRequest extends Request<CollectionsDetailResponseData> {


    /**
     * params is a map, not a single id; it is passed whole to getCollectionDetailsV2.
     */
    HashMap<String ,String> params;
    /**
     * The map is kept as given, without a copy or a null check, so a null map reaches
     * getCollectionDetailsV2 unchanged.
     */
    public CollectionDetailRequest(HashMap<String ,String> params ,RequestDelegate<CollectionsDetailResponseData> delegate) {
        super(delegate);
        this.params = params;

    }

    @Override
    protected Call<CollectionsDetailResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getCollectionDetailsV2(params);
    }
}
