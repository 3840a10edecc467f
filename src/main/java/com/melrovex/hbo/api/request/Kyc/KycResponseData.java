package com.melrovex.hbo.api.request.Kyc;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KycResponseData {

    @SerializedName("d")
    public Data data;

    public static class Data {
        @SerializedName("documents")
        ArrayList<Document> documentList;

        public ArrayList<Document> getDocumentList() {
            return documentList;
        }
    }

    public static class Document {
        @SerializedName("doc_type")
        String docType;
        @SerializedName("is_available")
        int isAvailable;
        @SerializedName("is_required")
        int isRequired;

        public String getDocType() {
            return docType;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        public int getIsRequired() {
            return isRequired;
        }
    }
}
