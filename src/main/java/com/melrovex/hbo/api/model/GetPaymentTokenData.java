package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

public class GetPaymentTokenData {

    @SerializedName("d")
    public Data data;

    public static class Data {
        String txnid;

        public String getTxnid() {
            return txnid;
        }
    }
}
