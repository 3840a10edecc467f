package com.melrovex.hbo.api.request.Whatsapp;

import com.google.gson.annotations.SerializedName;

public class WhatsappRequestData {

    @SerializedName("product_id")
    String productId;
    String price;
    String source;
    @SerializedName("user_type")
    String userType;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
