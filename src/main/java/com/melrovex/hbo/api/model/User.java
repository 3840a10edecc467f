package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the app keeps it in the session.
 */
public class User {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("oba_code")
    private String obaCode;

    @SerializedName("refer_code")
    private String referCode;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("otp_verified")
    private boolean otpVerified;

    @SerializedName("added_address")
    private boolean addedAddress;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getObaCode() {
        return obaCode;
    }

    public void setObaCode(String obaCode) {
        this.obaCode = obaCode;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    public void setAddedAddress(boolean addedAddress) {
        this.addedAddress = addedAddress;
    }
}
