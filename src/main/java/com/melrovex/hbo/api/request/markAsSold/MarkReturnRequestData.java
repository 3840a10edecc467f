/*
 * Request body for marking a product returned: product id, collection id and transaction id under
 * snake_case keys. The transaction id is a primitive int, so when it is never set it goes out as 0
 * rather than being left out.
 */
package com.melrovex.hbo.api.request.markAsSold;

import com.google.gson.annotations.SerializedName;

public class MarkReturnRequestData {

    @SerializedName("product_id")
    String productId;
    @SerializedName("collection_id")
    String collectionId;
    @SerializedName("transaction_id")
    int transactionId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
