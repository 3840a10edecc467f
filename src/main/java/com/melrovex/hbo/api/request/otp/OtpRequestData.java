/*
 * Carries only the mobile number that OtpRequest sends to requestOtp.
 */
package com.melrovex.hbo.api.request.otp;

public class OtpRequestData {

    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
