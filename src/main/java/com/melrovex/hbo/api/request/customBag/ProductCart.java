/*
 * One product line of a custom bag request: the product id, written under product_id, and a
 * quantity that stays 0 when no setter call is made.
 */
package com.melrovex.hbo.api.request.customBag;

import com.google.gson.annotations.SerializedName;

public class ProductCart {

    @SerializedName("product_id")
    String productId;
    int qty;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
