/*
 * Maps the home screen response. Under the key d it holds a list of widgets, each tagged by type
 * and carrying the data for that kind. Widgets has a slot for every kind, so a reader picks the
 * slot by type, and slots whose keys are missing stay null. The class extends ResponseData, so the
 * common response fields that base maps come along too. Every value, counts and amounts included,
 * stays a string.
 */
package com.melrovex.hbo.api.request.homepage;

import com.google.gson.annotations.SerializedName;
import com.melrovex.hbo.api.request.base.ResponseData;

import java.util.ArrayList;
import java.util.Map;

public class HomepageResponseData extends ResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The home widgets in the order they show. */
        ArrayList<Widgets> widgets;

        public ArrayList<Widgets> getWidgets() {
            return widgets;
        }
    }

    /**
     * One home widget. Only type says which of the slots below is the one to read.
     */
    public static class Widgets {
        /** "image", "collections", "Track Order", "Initiate Payment", "Videos", "Carasoul", "My Earning". */
        String type;
        /**
         * Bags for a collections widget; the element class has the lowercase name collections, the
         * same as this field.
         */
        ArrayList<collections> collections;
        OrderData orderData;
        PaymentData paymentData;
        EarningData earningData;
        VideoData videoData;
        /**
         * Unlike the other slots this is a list, one entry per carousel image.
         */
        ArrayList<CarasoulData> carasoulData;
        /**
         * The image name and URL sit on the widget itself rather than in a nested object like the
         * other kinds.
         */
        String imageName;
        String imageUrl;

        public String getType() {
            return type;
        }

        public ArrayList<collections> getCollections() {
            return collections;
        }

        public OrderData getOrderData() {
            return orderData;
        }

        public PaymentData getPaymentData() {
            return paymentData;
        }

        public EarningData getEarningData() {
            return earningData;
        }

        public VideoData getVideoData() {
            return videoData;
        }

        public ArrayList<CarasoulData> getCarasoulData() {
            return carasoulData;
        }

        public String getImageName() {
            return imageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * One bag as shown on the home screen. Ids, quantity, order time, earning potential and status
     * all arrive as strings.
     */
    public static class collections {
        String collectionName;
        String collectionId;
        /** The account's own bag, which the bag's orders are looked up by. */
        String userCollectionsId;
        String qty;
        String orderedAt;
        String earningPotential;
        String status;
        /**
         * A string-to-string map taken as sent; Gson builds it from a JSON object's keys and
         * values.
         */
        Map<String, String> bagContains;
        String thumbUrl;

        public String getCollectionName() {
            return collectionName;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public String getUserCollectionsId() {
            return userCollectionsId;
        }

        public String getQty() {
            return qty;
        }

        public String getOrderedAt() {
            return orderedAt;
        }

        public String getEarningPotential() {
            return earningPotential;
        }

        public String getStatus() {
            return status;
        }

        public Map<String, String> getBagContains() {
            return bagContains;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }

    /**
     * Order summary for a track-order widget; orderStatus is a plain string, not an enum.
     */
    public static class OrderData {
        String orderId;
        String orderName;
        String orderDescription;
        String imageUrl;
        String orderStatus;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderDescription() {
            return orderDescription;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }

    /**
     * Holds only the payment amount, as a string.
     */
    public static class PaymentData {
        String paymentAmount;

        public String getPaymentAmount() {
            return paymentAmount;
        }
    }

    public static class EarningData {
        String amount;

        public String getAmount() {
            return amount;
        }
    }

    /**
     * Title, description and link of a video widget, all plain strings.
     */
    public static class VideoData {
        String videoTitle;
        String videoDescription;
        String videoLink;

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoDescription() {
            return videoDescription;
        }

        public String getVideoLink() {
            return videoLink;
        }
    }

    /**
     * One carousel entry, holding just its image string.
     */
    public static class CarasoulData {
        String image;

        public String getImage() {
            return image;
        }
    }
}
