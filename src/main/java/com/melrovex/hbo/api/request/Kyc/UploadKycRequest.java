/*
 * Posts UploadKycRequestData to AuthApi's uploadKycDataV2 endpoint with authorization, and hands
 * the parsed KYCuploadResult flags, or an error, to the delegate once execute runs.
 */
package com.melrovex.hbo.api.request.Kyc;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class UploadKycRequest extends Request<KYCuploadResult> {

    UploadKycRequestData data;

    public UploadKycRequest(UploadKycRequestData data,RequestDelegate<KYCuploadResult> mRequestDelegate) {
        super(mRequestDelegate);
        this.data = data;
    }

    @Override
    protected Call<KYCuploadResult> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).uploadKycDataV2(data);
    }
}
