package com.melrovex.hbo.api.request.base;

import com.google.gson.annotations.SerializedName;

/**
 * A failed call: the HTTP status, the server's message and the user data an error may carry.
 */
public class ErrorResponseData {

    private int responseCode;

    @SerializedName("s")
    private int isSuccess;

    @SerializedName("m")
    private String message;

    @SerializedName("d")
    private Data data;

    public static ErrorResponseData getFailedToLoadError() {
        ErrorResponseData error = new ErrorResponseData();
        error.setIsSuccess(0);
        error.setMessage("Something went wrong. Please try again later.");
        return error;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("fcm_id")
        private String fcmId;

        @SerializedName("oba_code")
        private String obaCode;

        @SerializedName("refer_code")
        private String referCode;

        @SerializedName("user_type")
        private String userType;

        public String getFcmId() {
            return fcmId;
        }

        public void setFcmId(String fcmId) {
            this.fcmId = fcmId;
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
    }
}
