/*
 * Holds the result of the KYC upload call: Gson fills data from the JSON key "d", and the nested
 * Data carries a set of boolean flags.
 */
package com.melrovex.hbo.api.request.Kyc;

import com.google.gson.annotations.SerializedName;

public class KYCuploadResult {
    /**
     * Null when the response has no "d" key.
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
     * Its fields carry no SerializedName annotations, so Gson matches JSON keys to the field names
     * exactly, such as "aadhar_back"; renaming a field changes the key it reads, and any key
     * missing from the response leaves that flag false.
     */
    public static class Data {
        boolean aadhar;
        boolean aadhar_back;
        boolean agreement;
        boolean gst;
        boolean loi;
        boolean other;
        boolean pan;


        public boolean isAadhar_back() {
            return aadhar_back;
        }

        public void setAadhar_back(boolean aadhar_back) {
            this.aadhar_back = aadhar_back;
        }

        public boolean isOther() {
            return other;
        }

        public void setOther(boolean other) {
            this.other = other;
        }

        public boolean isAadhar() {
            return aadhar;
        }

        public void setAadhar(boolean aadhar) {
            this.aadhar = aadhar;
        }

        public boolean isPan() {
            return pan;
        }

        public void setPan(boolean pan) {
            this.pan = pan;
        }

        public boolean isGst() {
            return gst;
        }

        public void setGst(boolean gst) {
            this.gst = gst;
        }

        public boolean isLoi() {
            return loi;
        }

        public void setLoi(boolean loi) {
            this.loi = loi;
        }

        public boolean isAgreement() {
            return agreement;
        }

        public void setAgreement(boolean agreement) {
            this.agreement = agreement;
        }
    }
}
