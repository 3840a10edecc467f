/*
 * Maps a product detail response: d holds product_detail, parsed into the shared ProductDetail
 * model. Each getter returns null when its key was absent.
 */
package com.melrovex.hbo.api.request.productDetail;

import com.melrovex.hbo.api.model.ProductDetail;
import com.google.gson.annotations.SerializedName;

public class ProductDetailResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("product_detail")
        ProductDetail productDetail;

        public ProductDetail getProductDetail() {
            return productDetail;
        }
    }
}
