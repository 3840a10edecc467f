/*
 * Gson model for collection list replies, shared by CollectionRequest, SellableCollectionRequest
 * and MyCollectionRequest. The payload under JSON key "d" becomes Data, which holds a list of the
 * inner type collections plus strings such as fcmId, referCode, obaCode and userType. Each
 * collections entry carries a name, image URL, price range, earning potential, sold flag, status,
 * user collection id and a bag_contains string map. Fields missing from the JSON keep their Java
 * defaults: null for strings, lists and maps, and false for sold.
 */
package com.melrovex.hbo.api.request.collections;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class CollectionsResponseData extends ResponseData {

    /**
     * Null when the reply lacks "d", so check it before calling getData().getCollections().
     */
    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    public class Data {
        /**
         * Null rather than empty if the key is missing, so null-check the list before iterating
         * it.
         */
        @SerializedName("collections")
        ArrayList<collections> collections;
        /**
         * These keys have no annotation and must match the field names exactly.
         */
        String fcmId;
        String referCode;
        String obaCode;
        String userType;


        public ArrayList<collections> getCollections() {
            return collections;
        }

        public void setCollections(ArrayList<collections> collections) {
            this.collections = collections;
        }

        public String getFcmId() {
            return fcmId;
        }

        public void setFcmId(String fcmId) {
            this.fcmId = fcmId;
        }

        public String getReferCode() {
            return referCode;
        }

        public void setReferCode(String referCode) {
            this.referCode = referCode;
        }

        public String getObaCode() {
            return obaCode;
        }

        public void setObaCode(String obaCode) {
            this.obaCode = obaCode;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * Its lowercase name matches the collections field in Data. Outside this class it is referred
     * to as CollectionsResponseData.collections.
     */
    public class collections {

        String collectionId;
        String collectionName;
        String imageUrl;
        String priceRange;
        /**
         * Snake-case JSON key, and the value is kept as text, not a number.
         */
        @SerializedName("earning_potential")
        String earningPotential;
        /**
         * Defaults to false when the key is absent, which cannot be told apart from an explicit
         * false.
         */
        boolean sold;
        String status;
        String userCollectionsId;

        /**
         * Maps each bag_contains key to a string value, and is null if that key is absent.
         */
        @SerializedName("bag_contains")
        private Map<String ,String> bagContains;

        public Map<String, String> getBagContains() {
            return bagContains;
        }

        public void setBagContains(Map<String, String> bagContains) {
            this.bagContains = bagContains;
        }

        public String getEarningPotential() {
            return earningPotential;
        }

        public void setEarningPotential(String earningPotential) {
            this.earningPotential = earningPotential;
        }

        /**
         * isSold and getSold both return the same field.
         */
        public boolean isSold() {
            return sold;
        }

        public String getUserCollectionsId() {
            return userCollectionsId;
        }

        public void setUserCollectionsId(String userCollectionsId) {
            this.userCollectionsId = userCollectionsId;
        }

        public boolean getSold() {
            return sold;
        }

        public void setSold(boolean sold) {
            this.sold = sold;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }
    }
}
