package com.melrovex.hbo.api.request.Category;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.api.resources.AuthApi;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class GetCategoryDetails extends Request<HboEnabledProductsResponseData> {

    JsonObject body;

    public GetCategoryDetails(JsonObject body, RequestDelegate<HboEnabledProductsResponseData> delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    protected Call<HboEnabledProductsResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getCategoryDetails(body);
    }
}
