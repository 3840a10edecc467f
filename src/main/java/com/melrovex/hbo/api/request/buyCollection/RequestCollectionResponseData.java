package com.melrovex.hbo.api.request.buyCollection;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

public class RequestCollectionResponseData extends ResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("user_collections_id")
        String userCollectionId;

        public String getUserCollectionId() {
            return userCollectionId;
        }
    }
}
