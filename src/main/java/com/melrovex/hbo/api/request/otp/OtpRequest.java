/*
 * Asks the server to send a one-time password for the mobile number held in the given
 * OtpRequestData.
 */
package com.melrovex.hbo.api.request.otp;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class OtpRequest extends Request<OtpResponseData> {

    OtpRequestData data;

    public OtpRequest(OtpRequestData data, RequestDelegate<OtpResponseData> delegate) {
        super(delegate);
        this.data = data;
    }

    @Override
    protected Call<OtpResponseData> generateApiCall() {
        // Uses createService rather than createAuthorizationService, unlike the other requests
        // here.
        return ApiClient.createService(AuthApi.class).requestOtp(data);
    }
}
