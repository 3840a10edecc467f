package com.melrovex.hbo.api.request.collectionHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class CollectionsHistoryResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        ArrayList<collections> collections;

        public ArrayList<collections> getCollections() {
            return collections;
        }
    }

    public static class collections {
        @SerializedName("collection_name")
        String collectionName;
        @SerializedName("user_collections_id")
        String userCollectionId;
        @SerializedName("collection_id")
        String collectionId;
        String qty;
        @SerializedName("ordered_at")
        String orderedAt;
        @SerializedName("price_range")
        String priceRange;
        @SerializedName("image_url")
        String imageUrl;
        String status;
        /** 2 offers the return of the bag. */
        int return_status;
        @SerializedName("bag_contains")
        Map<String, String> bagContains;

        public String getCollectionName() {
            return collectionName;
        }

        public String getUserCollectionId() {
            return userCollectionId;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public String getQty() {
            return qty;
        }

        public String getOrderedAt() {
            return orderedAt;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getStatus() {
            return status;
        }

        public int getReturn_status() {
            return return_status;
        }

        public Map<String, String> getBagContains() {
            return bagContains;
        }
    }
}
