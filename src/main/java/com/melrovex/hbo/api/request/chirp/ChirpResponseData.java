/*
 * Gson model for chirp replies. The payload sits under the JSON key "d" and is read into the inner
 * Data, whose fields are all strings with getters and setters. Both GetChirpPointRequest and
 * AddChirpPointRequest parse into this type, so their replies share one shape.
 */
package com.melrovex.hbo.api.request.chirp;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

public class ChirpResponseData extends ResponseData {

    /**
     * Stays null if the reply has no "d" key, so check getData() before reading from it.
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
     * Three fields take JSON names that differ from their Java names. The rest must match their
     * field names exactly.
     */
    public class Data {
        /**
         * The JSON key "benefit" is singular. Renaming the Java field keeps the mapping, but
         * changing the key string breaks it.
         */
        @SerializedName("benefit")
        String benefits;
        @SerializedName("chirper")
        String chirping;
        @SerializedName("spotter")
        String spotting;
        /**
         * These have no annotation, so renaming any of them changes which JSON key it reads.
         */
        String terms;
        String howToRedeem;
        String msg;
        /**
         * The amount arrives as text, not a number, so parse it before doing any arithmetic.
         */
        String amount;

        public String getBenefits() {
            return benefits;
        }

        public void setBenefits(String benefits) {
            this.benefits = benefits;
        }

        public String getChirping() {
            return chirping;
        }

        public void setChirping(String chirping) {
            this.chirping = chirping;
        }

        public String getSpotting() {
            return spotting;
        }

        public void setSpotting(String spotting) {
            this.spotting = spotting;
        }

        public String getTerms() {
            return terms;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }

        public String getHowToRedeem() {
            return howToRedeem;
        }

        public void setHowToRedeem(String howToRedeem) {
            this.howToRedeem = howToRedeem;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
