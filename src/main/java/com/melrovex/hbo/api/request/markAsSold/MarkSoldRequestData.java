/*
 * Request body for marking a product sold to a customer. It carries the product and collection
 * ids, the customer's mobile and name, the amount collected and the user collections id.
 * amountCollected is a primitive int and goes out as 0 when unset. userCollectionsId is a boxed
 * Integer, so it can stay null.
 */
package com.melrovex.hbo.api.request.markAsSold;

import com.google.gson.annotations.SerializedName;

public class MarkSoldRequestData {

    @SerializedName("product_id")
    String productId;
    @SerializedName("collection_id")
    String collectionId;
    @SerializedName("customer_mobile")
    String customerMobile;
    @SerializedName("customer_name")
    String customerName;
    @SerializedName("amount_collected")
    int amountCollected;
    /**
     * Boxed so it can be left null, unlike the int amount above.
     */
    @SerializedName("user_collections_id")
    Integer userCollectionsId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setAmountCollected(int amountCollected) {
        this.amountCollected = amountCollected;
    }

    public void setUserCollectionsId(Integer userCollectionsId) {
        this.userCollectionsId = userCollectionsId;
    }
}
