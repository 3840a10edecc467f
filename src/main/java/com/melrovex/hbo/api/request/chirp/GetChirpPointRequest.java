/*
 * Reads chirp points with a parameterless getChirpPoints call on the authorized AuthApi. It yields
 * the same ChirpResponseData type that AddChirpPointRequest returns.
 */
package com.melrovex.hbo.api.request.chirp;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class GetChirpPointRequest extends Request<ChirpResponseData> {


    public GetChirpPointRequest(RequestDelegate<ChirpResponseData> delegate) {
        super(delegate);

    }

    @Override
    protected Call<ChirpResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getChirpPoints();
    }
}
