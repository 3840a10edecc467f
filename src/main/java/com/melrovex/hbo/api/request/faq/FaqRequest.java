package com.melrovex.hbo.api.request.faq;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class FaqRequest extends Request<FaqResponseData> {
    /**
     * params is a whole HashMap of parameters, passed unchanged to getFaq. No key is checked or
     * added here.
     */
    HashMap<String, String> params;

    public FaqRequest(HashMap<String, String> params, RequestDelegate<FaqResponseData> delegate) {
        super(delegate);
        this.params = params;
    }

    @Override
    protected Call<FaqResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getFaq(params);
    }
}
