/*
 * Holds the shipment response tree: the key d maps to Data, which carries one collection's banner,
 * name and ids and a list of Shipment entries, each with its own list of Product. Every level
 * implements Serializable, so the tree can be written with Java serialization, provided Product
 * and every object it holds are serializable too. Callers walk it as data, then getSipmentList(),
 * then getProdList() on each shipment.
 */
package com.melrovex.hbo.api.request.shipmentRequest;

import com.melrovex.hbo.api.model.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipmentDetailsData implements Serializable{
    /**
     * The field is public and has no getter, so callers read data directly. It stays null when the
     * response has no d key.
     */
    @SerializedName("d")
    public Data data;

    /**
     * This is a static nested class with an implicit no-argument constructor, so Gson can create
     * it and the field initializers below run before parsing.
     */
    public static class Data implements Serializable {
        @SerializedName("banner_image")
        String bannerImage;

        @SerializedName("collection_name")
        String collectionName;

        @SerializedName("user_collections_id")
        String userCollectionsId;

        @SerializedName("collection_id")
        String collectionId;

        /**
         * Starts as an empty list, so a response with no shipments key leaves it empty instead of
         * null. A null passed to the setter, or an explicit JSON null, still makes it null.
         */
        @SerializedName("shipments")
        ArrayList<Shipment> sipmentList=new ArrayList<>();

        public ArrayList<Shipment> getSipmentList() {
            return sipmentList;
        }

        public void setSipmentList(ArrayList<Shipment> sipmentList) {
            this.sipmentList = sipmentList;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public String getUserCollectionsId() {
            return userCollectionsId;
        }

        public void setUserCollectionsId(String userCollectionsId) {
            this.userCollectionsId = userCollectionsId;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }


        /**
         * Each shipment keeps its own product list. The date and status are raw strings and are
         * not parsed here.
         */
        public static class Shipment implements Serializable {
            @SerializedName("shipment_id")
            String shipmentId;

            @SerializedName("shipment_date")
            String shipment_date;

            @SerializedName("shipment_status")
            String shipmentStatus;

            /**
             * As with the shipment list, an absent products key leaves this empty rather than
             * null.
             */
            @SerializedName("products")
            ArrayList<Product> prodList = new ArrayList<>();

            public String getShipmentStatus() {
                return shipmentStatus;
            }

            public void setShipmentStatus(String shipmentStatus) {
                this.shipmentStatus = shipmentStatus;
            }

            public String getShipment_date() {
                return shipment_date;
            }

            public void setShipment_date(String shipment_date) {
                this.shipment_date = shipment_date;
            }

            public String getShipmentId() {
                return shipmentId;
            }

            public void setShipmentId(String shipmentId) {
                this.shipmentId = shipmentId;
            }

            public ArrayList<Product> getProdList() {
                return prodList;
            }

            public void setProdList(ArrayList<Product> prodList) {
                this.prodList = prodList;
            }
        }
    }
}
