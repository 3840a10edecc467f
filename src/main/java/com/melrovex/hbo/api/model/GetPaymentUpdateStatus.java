package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

public class GetPaymentUpdateStatus {

    @SerializedName("d")
    public Data data;

    public static class Data {
        String status;

        public String getStatus() {
            return status;
        }
    }
}
