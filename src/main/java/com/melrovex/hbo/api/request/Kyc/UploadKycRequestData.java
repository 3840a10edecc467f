package com.melrovex.hbo.api.request.Kyc;

import java.util.ArrayList;

public class UploadKycRequestData {

    ArrayList<document> documents;

    public void setDocuments(ArrayList<document> documents) {
        this.documents = documents;
    }

    public static class document {
        String id;
        String image;
        String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
