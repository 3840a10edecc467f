/*
 * Submits a collection request. The caller's string map is stored at construction and later passed
 * whole to requestCollection on an AuthApi from createAuthorizationService, and the reply is
 * parsed as RequestCollectionResponseData.
 */
package com.melrovex.hbo.api.request.buyCollection;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class BuyCollectionRequest extends Request<RequestCollectionResponseData> {

    /**
     * The map is stored as given, not copied.
     */
    HashMap<String, String> reqData;

    public BuyCollectionRequest(HashMap<String, String> reqData ,RequestDelegate<RequestCollectionResponseData> delegate) {
        super(delegate);
        this.reqData =  reqData;

    }

    @Override
    protected Call<RequestCollectionResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).requestCollection(reqData);
    }
}
