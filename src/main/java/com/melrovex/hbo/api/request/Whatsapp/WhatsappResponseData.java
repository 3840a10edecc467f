package com.melrovex.hbo.api.request.Whatsapp;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

public class WhatsappResponseData extends ResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("chirp_id")
        String chirpId;

        public String getChirpId() {
            return chirpId;
        }
    }
}
