/*
 * Fetches data from AuthApi's getKycDataV2 endpoint with no request body; the base Request
 * enqueues it on execute and passes KycResponseData or an error to the delegate.
 */
package com.melrovex.hbo.api.request.Kyc;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class GetKycRequest extends Request<KycResponseData> {

    public GetKycRequest(RequestDelegate<KycResponseData> mRequestDelegate) {
        super(mRequestDelegate);

    }

    @Override
    protected Call<KycResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getKycDataV2();
    }

}
