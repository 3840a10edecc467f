package com.melrovex.hbo.api.request.Category;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class GetCategoryFromBag extends Request<CategoryBag> {

    public GetCategoryFromBag(RequestDelegate<CategoryBag> delegate) {
        super(delegate);
    }

    @Override
    protected Call<CategoryBag> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getCategoryFromBag();
    }
}
