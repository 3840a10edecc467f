package com.melrovex.hbo.api.request.collectionDetail;

import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * One collection (bag): what it is, what it holds and its products.
 */
public class CollectionsDetailResponseData extends ResponseData {

    @SerializedName("d")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("collection_id")
        private String collectionId;

        @SerializedName("collection_name")
        private String collectionName;

        @SerializedName("description")
        private String description;

        @SerializedName("price_range")
        private String priceRange;

        @SerializedName("image_url")
        private String imageUrl;

        /**
         * Item kind to count, e.g. {"Shirts": "2"}.
         */
        @SerializedName("bag_contains")
        private Map<String, String> bagContains;

        @SerializedName("products")
        private ArrayList<Product> products;

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public String getDescription() {
            return description;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Map<String, String> getBagContains() {
            return bagContains;
        }

        public ArrayList<Product> getProducts() {
            return products;
        }
    }
}
