package com.melrovex.hbo.api.request.base;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope {"s": 1 success | 0 failure, "m": message, "d": payload}; the
 * subclasses declare their own "d".
 */
public class ResponseData {

    @SerializedName("s")
    private int isSuccess;

    @SerializedName("m")
    private String message;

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
}
