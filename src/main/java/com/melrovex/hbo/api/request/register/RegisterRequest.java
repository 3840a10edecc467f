/*
 * Registers a user together with an address. The constructor keeps the data and delegate, and
 * generateApiCall sends that object to registerUserwithAddressV2.
 */
package com.melrovex.hbo.api.request.register;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class RegisterRequest extends Request<RegisterResponseData> {

    RegisterRequestData data;

    public RegisterRequest(RegisterRequestData data, RequestDelegate<RegisterResponseData> delegate) {
        super(delegate);
        this.data = data;
    }

    @Override
    protected Call<RegisterResponseData> generateApiCall() {
        // Uses the authorization service even though this is a registration call.
        return ApiClient.createAuthorizationService(AuthApi.class).registerUserwithAddressV2(data);
    }
}
