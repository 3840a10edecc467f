package com.melrovex.hbo.api.request.collectionHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CollectionReturnData {

    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("products")
        ArrayList<Product> prodList;

        public ArrayList<Product> getProdList() {
            return prodList;
        }
    }

    public static class Product {
        @SerializedName("product_id")
        String productId;
        @SerializedName("discounted_price")
        String discountedPrice;
        String ean;
        String sku;
        String qty;
        String image;
        /** Local selection state of the return dialog. */
        boolean selected;

        public String getProductId() {
            return productId;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public String getEan() {
            return ean;
        }

        public String getSku() {
            return sku;
        }

        public String getQty() {
            return qty;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
