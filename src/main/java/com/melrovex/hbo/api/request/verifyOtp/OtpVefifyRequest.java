/*
 * Builds the OTP verification call. The OtpVerifyRequestData is stored at construction and passed
 * to AuthApi.verifyOtp through plain createService, as registration and mobile validation do, and
 * the result is typed to OtpVerifyResponseData.
 */
package com.melrovex.hbo.api.request.verifyOtp;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class OtpVefifyRequest extends Request<OtpVerifyResponseData> {

    OtpVerifyRequestData data;

    public OtpVefifyRequest(OtpVerifyRequestData data, RequestDelegate<OtpVerifyResponseData> delegate) {
        super(delegate);
        this.data=data;
    }

    @Override
    protected Call<OtpVerifyResponseData> generateApiCall() {
        return ApiClient.createService(AuthApi.class)
                .verifyOtp(data);
    }
}
