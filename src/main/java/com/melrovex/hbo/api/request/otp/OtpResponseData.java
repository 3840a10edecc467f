/*
 * Maps the OTP response as the ResponseData fields plus a public d payload holding the otp string;
 * there is no getter for d, so callers read the field directly.
 */
package com.melrovex.hbo.api.request.otp;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

public class OtpResponseData extends ResponseData {

    @SerializedName("d")
    public Data data;

    public static class Data {
        String otp;

        public String getOtp() {
            return otp;
        }
    }
}
