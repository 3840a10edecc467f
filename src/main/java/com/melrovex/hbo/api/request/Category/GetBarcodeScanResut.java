package com.melrovex.hbo.api.request.Category;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;

import java.util.HashMap;

import retrofit2.Call;

public class GetBarcodeScanResut extends Request<ProductResult> {

    HashMap<String, String> params;

    public GetBarcodeScanResut(HashMap<String, String> params, RequestDelegate<ProductResult> delegate) {
        super(delegate);
        this.params = params;
    }

    @Override
    protected Call<ProductResult> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getBarcodeScanResult(params);
    }
}
