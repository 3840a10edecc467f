package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

public class InhitiateReturnData {

    @SerializedName("m")
    String messege;

    public String getMessege() {
        return messege;
    }
}
