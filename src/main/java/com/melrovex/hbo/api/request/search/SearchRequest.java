/*
 * Builds a search call from a string map of query values. It goes through
 * createAuthorizationService to AuthApi.getSearchResult and reuses CollectionsDetailResponseData
 * as its result type, so search results parse in the same shape as a collection's detail.
 */
package com.melrovex.hbo.api.request.search;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class SearchRequest extends Request<CollectionsDetailResponseData> {

    /**
     * The map is held by reference until generateApiCall, so entries added after construction are
     * still sent.
     */
    HashMap<String,String> reqData;

    public SearchRequest(HashMap<String, String> data, RequestDelegate<CollectionsDetailResponseData> delegate) {
        super(delegate);
        reqData=data;
    }

    @Override
    protected Call<CollectionsDetailResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getSearchResult(reqData);
    }
}
