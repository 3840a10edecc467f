/*
 * Maps the referral orders response. Under the key d it holds a list of orders, each with an id, a
 * date, the amount earned, the customer's name and its shipments. Each shipment holds a status, an
 * id and a list of the shared model Product. Every part is read-only, and statuses and amounts
 * reach the caller as the strings sent.
 */
package com.melrovex.hbo.api.request.referalOrders;

import com.melrovex.hbo.api.model.Product;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReferalOrderResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        ArrayList<Orders> orders;

        public ArrayList<Orders> getOrders() {
            return orders;
        }
    }

    public static class Orders {
        @SerializedName("order_id")
        String orderId;
        @SerializedName("order_date")
        String orderDate;
        /** Null while no commission is earned. */
        @SerializedName("amount_earned")
        String amountEarned;
        @SerializedName("customer_info")
        CustomerInfo customerInfo;
        /**
         * One order can hold several shipments, each with its own status and products.
         */
        ArrayList<Shipment> shipments;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getAmountEarned() {
            return amountEarned;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public ArrayList<Shipment> getShipments() {
            return shipments;
        }
    }

    /**
     * Only the name is mapped from customer_info; Gson skips any other keys inside it.
     */
    public static class CustomerInfo {
        String name;

        public String getName() {
            return name;
        }
    }

    public static class Shipment {
        ArrayList<Product> products;
        @SerializedName("shipment_status")
        String shipmentStatus;
        @SerializedName("shipment_id")
        String shipmentId;

        public ArrayList<Product> getProducts() {
            return products;
        }

        public String getShipmentStatus() {
            return shipmentStatus;
        }

        public String getShipmentId() {
            return shipmentId;
        }
    }
}
