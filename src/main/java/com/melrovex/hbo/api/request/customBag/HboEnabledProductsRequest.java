/*
 * Issues getHboEnabledProducts on the authorized AuthApi client with a string map of parameters.
 * GetCollectionHBOproducts yields the same response type but sends a JsonObject to
 * getHboEnabledProductsNew instead.
 */
package com.melrovex.hbo.api.request.customBag;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class HboEnabledProductsRequest extends Request<HboEnabledProductsResponseData> {

    /**
     * Same map instance the caller passed, so entries added after construction but before
     * generateApiCall are included in the call.
     */
    HashMap<String, String> reqData;
    public HboEnabledProductsRequest(HashMap<String, String> reqData, RequestDelegate<HboEnabledProductsResponseData> delegate) {
        super(delegate);
        this.reqData = reqData;
    }

    @Override
    protected Call<HboEnabledProductsResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getHboEnabledProducts(reqData);
    }
}
