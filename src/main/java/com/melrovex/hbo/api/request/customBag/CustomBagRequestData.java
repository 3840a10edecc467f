/*
 * Request body holding the chosen product lines, each a ProductCart with a product id and a
 * quantity.
 */
package com.melrovex.hbo.api.request.customBag;

import java.util.ArrayList;

public class CustomBagRequestData {

    ArrayList<ProductCart> products;

    public void setProducts(ArrayList<ProductCart> products) {
        this.products = products;
    }
}
