package com.melrovex.hbo.api.request.productDetail;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

/**
 * params is the whole parameter map handed to getProductDetails. No keys are added or checked here.
 */
public class ProductDetailRequest extends Request<ProductDetailResponseData> {

    HashMap<String,String> params;

    public ProductDetailRequest(HashMap<String, String> params, RequestDelegate <ProductDetailResponseData>delegate){
        super(delegate);
        this.params=params;
    }

    @Override
    protected Call<ProductDetailResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getProductDetails(params);
    }

}
