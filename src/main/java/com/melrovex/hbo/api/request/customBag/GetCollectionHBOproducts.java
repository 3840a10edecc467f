/*
 * Passes a JsonObject of product parameters to getHboEnabledProductsNew on the authorized AuthApi
 * client. The reply has the same HboEnabledProductsResponseData type that
 * HboEnabledProductsRequest uses.
 */
package com.melrovex.hbo.api.request.customBag;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class GetCollectionHBOproducts extends Request<HboEnabledProductsResponseData> {

    /**
     * Kept by reference and passed unchanged when the call is built; nothing here checks it for
     * null.
     */
    JsonObject productParams;
    public GetCollectionHBOproducts(JsonObject productParams, RequestDelegate<HboEnabledProductsResponseData> delegate) {
        super(delegate);
        this.productParams = productParams;
    }

    @Override
    protected Call<HboEnabledProductsResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getHboEnabledProductsNew(productParams);
    }
}
