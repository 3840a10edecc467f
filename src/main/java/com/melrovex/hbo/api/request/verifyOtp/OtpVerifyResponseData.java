/*
 * Maps the OTP check response as the ResponseData fields plus a d object with the token string;
 * getData returns null when d is absent.
 */
package com.melrovex.hbo.api.request.verifyOtp;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

public class OtpVerifyResponseData extends ResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        String token;

        public String getToken() {
            return token;
        }
    }
}
