package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A catalog product as bags, carts, sales and the custom bag list show it. Prices and amounts are
 * numeric text; addedToCollection is the app's own cart state.
 */
public class Product implements Serializable {

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("size")
    private String size;

    @SerializedName("price")
    private String price;

    @SerializedName("discounted_price")
    private String discountedPrice;

    @SerializedName("tp")
    private String tp;

    @SerializedName("ean")
    private String ean;

    @SerializedName("sku")
    private String sku;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("product_display_type")
    private String productDisplyType;

    @SerializedName("collection_id")
    private String collectionId;

    @SerializedName("user_collections_id")
    private String userCollectionsId;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("amount_collected")
    private String amountCollected;

    @SerializedName("customer_mobile")
    private String customerMobile;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("sold_date")
    private String soldDate;

    @SerializedName("is_delivered")
    private String isDelivered;

    @SerializedName("is_returned")
    private String isReturned;

    @SerializedName("is_returnable")
    private String isReturnable;

    @SerializedName("added_to_collection")
    private boolean addedToCollection;

    @SerializedName("variant_products")
    private List<VariantProduct> variantProducts = new ArrayList<>();

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getTp() {
        return tp;
    }

    public String getEan() {
        return ean;
    }

    public String getSku() {
        return sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductDisplyType() {
        return productDisplyType;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getUserCollectionsId() {
        return userCollectionsId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmountCollected() {
        return amountCollected;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSoldDate() {
        return soldDate;
    }

    public String getIsDelivered() {
        return isDelivered;
    }

    public String getIsReturned() {
        return isReturned;
    }

    public String getIsReturnable() {
        return isReturnable;
    }

    public boolean getAddedToCollection() {
        return addedToCollection;
    }

    public void setAddedToCollection(boolean addedToCollection) {
        this.addedToCollection = addedToCollection;
    }

    public List<VariantProduct> getVariantProducts() {
        return variantProducts;
    }

    /**
     * One size of the product, with its own id.
     */
    public static class VariantProduct implements Serializable {

        @SerializedName("entity_id")
        private String entityId;

        @SerializedName("variant")
        private Variant variant;

        public String getEntityId() {
            return entityId;
        }

        public Variant getVariant() {
            return variant;
        }

        public static class Variant implements Serializable {

            @SerializedName("size")
            private String size;

            @SerializedName("is_selected")
            private boolean is_selected;

            public String getSize() {
                return size;
            }

            public boolean isIs_selected() {
                return is_selected;
            }

            public void setIs_selected(boolean is_selected) {
                this.is_selected = is_selected;
            }
        }
    }
}
