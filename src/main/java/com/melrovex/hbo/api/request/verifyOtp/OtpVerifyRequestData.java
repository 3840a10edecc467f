/*
 * Request body for checking an OTP: the mobile and the typed code, both strings. Only the mobile
 * has a getter.
 */
package com.melrovex.hbo.api.request.verifyOtp;

public class OtpVerifyRequestData {

    String mobile;
    String otp;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
