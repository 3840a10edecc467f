package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * The product shown on the detail page: a catalog product plus its gallery and discount.
 */
public class ProductDetail extends Product {

    @SerializedName("gallery_images")
    ArrayList<String> galleryImages;
    @SerializedName("discount_percentage")
    String discountPercentage;
    @SerializedName("attributes")
    Map<String, String> attributes;

    public ArrayList<String> getGalleryImages() {
        return galleryImages;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
