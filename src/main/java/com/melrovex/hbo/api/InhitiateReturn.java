package com.melrovex.hbo.api;

import com.melrovex.hbo.api.model.InhitiateReturnData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class InhitiateReturn extends Request<InhitiateReturnData> {

    JsonObject body;

    public InhitiateReturn(JsonObject body, RequestDelegate<InhitiateReturnData> delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    protected Call<InhitiateReturnData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).inhitiateReturnCall(body);
    }
}
