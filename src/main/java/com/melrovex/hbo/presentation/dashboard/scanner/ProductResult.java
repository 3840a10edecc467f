/*
 * Gson model of the barcode lookup reply: JSON key "m" holds the message and "d" holds the product
 * wrapper.
 */
package com.melrovex.hbo.presentation.dashboard.scanner;

import com.google.gson.annotations.SerializedName;

public class ProductResult {

    @SerializedName("m")
    String messege;

    @SerializedName("d")
    public Data data;

    public String getMessege() {
        return messege;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Stays null when the reply has no product.
         */
        Product product;

        public Product getProduct() {
            return product;
        }
    }
}
