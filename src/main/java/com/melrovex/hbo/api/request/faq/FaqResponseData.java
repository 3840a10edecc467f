/*
 * Gson model for the FAQ response. The JSON key "d" maps to a nested Data object holding a Hindi
 * URL string and an English URL string.
 */
package com.melrovex.hbo.api.request.faq;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

public class FaqResponseData extends ResponseData {
    /**
     * The JSON key "d" comes from this annotation, not the field name, so the Java field can be
     * renamed but the annotation value must match the payload.
     */
    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Either URL stays null when its key is missing from the JSON, so readers of getHindiUrl or
     * getEnglishUrl must handle null.
     */
    public class Data {

        @SerializedName("hindi_url")
        String hindiUrl;
        @SerializedName("english_url")
        String englishUrl;

        public String getHindiUrl() {
            return hindiUrl;
        }

        public void setHindiUrl(String hindiUrl) {
            this.hindiUrl = hindiUrl;
        }

        public String getEnglishUrl() {
            return englishUrl;
        }

        public void setEnglishUrl(String englishUrl) {
            this.englishUrl = englishUrl;
        }
    }
}
