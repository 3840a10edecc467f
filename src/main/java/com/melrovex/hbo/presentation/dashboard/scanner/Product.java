/*
 * Holds one product record that Gson parses from JSON, with each public field bound to a JSON key
 * through @SerializedName and reachable through plain getters and setters. Every scalar value,
 * including counts, prices, flags and dates, is typed as String, and list values such as colours,
 * tags, categories, keywords and delivery codes are String arrays, so callers parse or compare
 * text themselves. No field is initialised or validated, so a key missing from the JSON leaves its
 * field null. Because the fields are public, code can read or write them directly or through the
 * accessors, and both routes touch the same state.
 */
package com.melrovex.hbo.presentation.dashboard.scanner;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("product_count")
    public String product_count;
    @SerializedName("sales_3days")
    public String sales_3days;
    @SerializedName("attributes_present")
    public String attributes_present;
    /**
     * Costs and prices are text, so comparing them as strings orders by characters, not amount:
     * "100".compareTo("99") is negative because '1' sorts before '9'.
     */
    @SerializedName("shipping_cost")
    public String shipping_cost;
    /**
     * Flag-like fields such as this one hold whatever text the server sends, and a JSON true
     * arrives as "true", so a test must compare against the exact string used.
     */
    @SerializedName("focus_flag")
    public String focus_flag;
    @SerializedName("vendor_country")
    public String vendor_country;
    @SerializedName("vendor_city")
    public String vendor_city;
    /**
     * Timestamps and the discount dates are kept as raw text; nothing in this class parses or
     * checks them.
     */
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("vendor_url")
    public String vendor_url;
    @SerializedName("winning_variant")
    public String winning_variant;
    @SerializedName("image")
    public String image;
    /**
     * Array fields need a JSON array, and Gson fails with JsonSyntaxException if a plain string
     * arrives here. An absent key or JSON null leaves the field null, not an empty array, so loops
     * over it must check for null first.
     */
    @SerializedName("color")
    public String[] color;
    @SerializedName("vendor_owner")
    public String vendor_owner;
    @SerializedName("tags")
    public String[] tags;
    @SerializedName("discount_percentage")
    public String discount_percentage;
    @SerializedName("category_id")
    public String[] category_id;
    @SerializedName("hbo_enabled")
    public String hbo_enabled;
    @SerializedName("relevance_score")
    public String relevance_score;
    @SerializedName("variant_id")
    public String variant_id;
    @SerializedName("sales_total")
    public String sales_total;
    @SerializedName("sku")
    public String sku;
    @SerializedName("wishlisted")
    public String wishlisted;
    @SerializedName("keywords")
    public String[] keywords;
    @SerializedName("hot_seller")
    public String hot_seller;
    @SerializedName("fabric")
    public String fabric;
    @SerializedName("international_shipping_cost")
    public String international_shipping_cost;
    @SerializedName("is_international_enabled")
    public String is_international_enabled;
    @SerializedName("variant_order")
    public String variant_order;
    @SerializedName("ean")
    public String ean;
    /**
     * Unlike the list fields, gallery_images is a single String, so a JSON array under this key
     * would make Gson's String adapter fail; the value must arrive as one string.
     */
    @SerializedName("gallery_images")
    public String gallery_images;
    @SerializedName("name")
    public String name;
    @SerializedName("dispatch_time_max")
    public String dispatch_time_max;
    @SerializedName("seller_ratings")
    public String seller_ratings;
    @SerializedName("dispatch_time_min")
    public String dispatch_time_min;
    @SerializedName("vendor_id")
    public String vendor_id;
    @SerializedName("long_description")
    public String long_description;
    @SerializedName("discounted_price")
    public String discounted_price;
    @SerializedName("qty")
    public String qty;
    @SerializedName("new_product")
    public String new_product;
    @SerializedName("is_in_stock")
    public String is_in_stock;
    @SerializedName("vendor_pincode")
    public String vendor_pincode;
    @SerializedName("page_title")
    public String page_title;
    @SerializedName("entity_id")
    public String entity_id;
    @SerializedName("is_assured")
    public String is_assured;
    @SerializedName("discount_end_date")
    public String discount_end_date;
    @SerializedName("vendor_cod")
    public String vendor_cod;
    /**
     * Delivery codes come as arrays of text, so membership checks are string comparisons in which
     * "007" and "7" count as different entries.
     */
    @SerializedName("state_id_delivery")
    public String[] state_id_delivery;
    @SerializedName("vendor_name")
    public String vendor_name;
    @SerializedName("discount_start_date")
    public String discount_start_date;
    @SerializedName("category_name")
    public String[] category_name;
    @SerializedName("vendor_logo")
    public String vendor_logo;
    @SerializedName("short_description")
    public String short_description;
    @SerializedName("pincode_delivery")
    public String[] pincode_delivery;
    @SerializedName("url_path")
    public String url_path;
    @SerializedName("name_suggest")
    public String name_suggest;
    @SerializedName("name_search")
    public String name_search;
    @SerializedName("name_sort")
    public String name_sort;
    @SerializedName("collection_id")
    public String collection_id;
    @SerializedName("price")
    public String price;
    /**
     * Quantity and sales counters are text too, so adding them as strings joins them: "3" + "4"
     * gives "34", not 7.
     */
    @SerializedName("qty_sold")
    public String qty_sold;
    /**
     * The Java name is singular while the JSON key is user_collections_id. Gson uses only the
     * annotation, so renaming the field is harmless, but the key must stay as the server spells
     * it.
     */
    @SerializedName("user_collections_id")
    public String user_collection_id;

    /**
     * Accessors read and write the public fields with no checks or conversion, so calling a setter
     * and assigning the field directly have the same effect, and null is accepted.
     */
    public String getUser_collection_id() {
        return user_collection_id;
    }

    public void setUser_collection_id(String user_collection_id) {
        this.user_collection_id = user_collection_id;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    /**
     * Array getters hand back the stored array itself and array setters keep the caller's array,
     * so writing into either one changes this product's data.
     */
    public String[] getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String[] category_name) {
        this.category_name = category_name;
    }

    public String getVendor_city() {
        return vendor_city;
    }

    public void setVendor_city(String vendor_city) {
        this.vendor_city = vendor_city;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    /**
     * Returns null when the JSON lacked product_count; callers parsing it as a number must handle
     * that.
     */
    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public String[] getPincode_delivery() {
        return pincode_delivery;
    }

    public void setPincode_delivery(String[] pincode_delivery) {
        this.pincode_delivery = pincode_delivery;
    }

    public String getWishlisted() {
        return wishlisted;
    }

    public void setWishlisted(String wishlisted) {
        this.wishlisted = wishlisted;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public String getVariant_order() {
        return variant_order;
    }

    public void setVariant_order(String variant_order) {
        this.variant_order = variant_order;
    }

    public String getName_suggest() {
        return name_suggest;
    }

    public void setName_suggest(String name_suggest) {
        this.name_suggest = name_suggest;
    }

    public String getVendor_country() {
        return vendor_country;
    }

    public void setVendor_country(String vendor_country) {
        this.vendor_country = vendor_country;
    }

    /**
     * Returns the price text exactly as parsed: a JSON number 499 becomes "499" while a JSON
     * string "499.00" stays "499.00", so two equal amounts may differ as strings.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVendor_pincode() {
        return vendor_pincode;
    }

    public void setVendor_pincode(String vendor_pincode) {
        this.vendor_pincode = vendor_pincode;
    }

    public String getFocus_flag() {
        return focus_flag;
    }

    /**
     * The parameter is named focus, but the value lands in focus_flag, the field bound to the
     * focus_flag key.
     */
    public void setFocus_flag(String focus) {
        this.focus_flag = focus;
    }

    public String getDiscount_end_date() {
        return discount_end_date;
    }

    public void setDiscount_end_date(String discount_end_date) {
        this.discount_end_date = discount_end_date;
    }

    public String getIs_assured() {
        return is_assured;
    }

    public void setIs_assured(String is_assured) {
        this.is_assured = is_assured;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getAttributes_present() {
        return attributes_present;
    }

    public void setAttributes_present(String attributes_present) {
        this.attributes_present = attributes_present;
    }

    public String getQty_sold() {
        return qty_sold;
    }

    public void setQty_sold(String qty_sold) {
        this.qty_sold = qty_sold;
    }

    public String getVendor_url() {
        return vendor_url;
    }

    public void setVendor_url(String vendor_url) {
        this.vendor_url = vendor_url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName_search() {
        return name_search;
    }

    public void setName_search(String name_search) {
        this.name_search = name_search;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    /**
     * If this object is written back out with a default Gson instance, null fields such as tags
     * are omitted, so the key disappears from the output rather than appearing as null.
     */
    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getSales_total() {
        return sales_total;
    }

    public void setSales_total(String sales_total) {
        this.sales_total = sales_total;
    }

    public String getFabric() {
        return fabric;
    }

    public void setFabric(String fabric) {
        this.fabric = fabric;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String[] getColor() {
        return color;
    }

    public void setColor(String[] color) {
        this.color = color;
    }

    public String getHot_seller() {
        return hot_seller;
    }

    public void setHot_seller(String hot_seller) {
        this.hot_seller = hot_seller;
    }

    public String getVendor_logo() {
        return vendor_logo;
    }

    public void setVendor_logo(String vendor_logo) {
        this.vendor_logo = vendor_logo;
    }

    public String getDispatch_time_min() {
        return dispatch_time_min;
    }

    public void setDispatch_time_min(String dispatch_time_min) {
        this.dispatch_time_min = dispatch_time_min;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(String discounted_price) {
        this.discounted_price = discounted_price;
    }

    public String getIs_in_stock() {
        return is_in_stock;
    }

    public void setIs_in_stock(String is_in_stock) {
        this.is_in_stock = is_in_stock;
    }

    public String getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(String variant_id) {
        this.variant_id = variant_id;
    }

    public String getDiscount_start_date() {
        return discount_start_date;
    }

    public void setDiscount_start_date(String discount_start_date) {
        this.discount_start_date = discount_start_date;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    /**
     * Returns the update timestamp as sent; sorting products by it with string comparison is only
     * correct if every value uses one fixed-width format.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String[] getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String[] category_id) {
        this.category_id = category_id;
    }

    public String getInternational_shipping_cost() {
        return international_shipping_cost;
    }

    public void setInternational_shipping_cost(String international_shipping_cost) {
        this.international_shipping_cost = international_shipping_cost;
    }

    public String getSeller_ratings() {
        return seller_ratings;
    }

    public void setSeller_ratings(String seller_ratings) {
        this.seller_ratings = seller_ratings;
    }

    public String getName_sort() {
        return name_sort;
    }

    public void setName_sort(String name_sort) {
        this.name_sort = name_sort;
    }

    public String getSales_3days() {
        return sales_3days;
    }

    public void setSales_3days(String sales_3days) {
        this.sales_3days = sales_3days;
    }

    public String getDispatch_time_max() {
        return dispatch_time_max;
    }

    public void setDispatch_time_max(String dispatch_time_max) {
        this.dispatch_time_max = dispatch_time_max;
    }

    public String getUrl_path() {
        return url_path;
    }

    public void setUrl_path(String url_path) {
        this.url_path = url_path;
    }

    public String getIs_international_enabled() {
        return is_international_enabled;
    }

    public void setIs_international_enabled(String is_international_enabled) {
        this.is_international_enabled = is_international_enabled;
    }

    public String getShipping_cost() {
        return shipping_cost;
    }

    public void setShipping_cost(String shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public String getHbo_enabled() {
        return hbo_enabled;
    }

    public void setHbo_enabled(String hbo_enabled) {
        this.hbo_enabled = hbo_enabled;
    }

    public String getVendor_cod() {
        return vendor_cod;
    }

    public void setVendor_cod(String vendor_cod) {
        this.vendor_cod = vendor_cod;
    }

    public String getLong_description() {
        return long_description;
    }

    public void setLong_description(String long_description) {
        this.long_description = long_description;
    }

    public String getRelevance_score() {
        return relevance_score;
    }

    public void setRelevance_score(String relevance_score) {
        this.relevance_score = relevance_score;
    }

    public String[] getState_id_delivery() {
        return state_id_delivery;
    }

    public void setState_id_delivery(String[] state_id_delivery) {
        this.state_id_delivery = state_id_delivery;
    }

    public String getNew_product() {
        return new_product;
    }

    public void setNew_product(String new_product) {
        this.new_product = new_product;
    }

    public String getWinning_variant() {
        return winning_variant;
    }

    public void setWinning_variant(String winning_variant) {
        this.winning_variant = winning_variant;
    }

    /**
     * Returns the single gallery_images string; this class does no splitting or parsing of it.
     */
    public String getGallery_images() {
        return gallery_images;
    }

    public void setGallery_images(String gallery_images) {
        this.gallery_images = gallery_images;
    }

    public String getVendor_owner() {
        return vendor_owner;
    }

    /**
     * Like the other setters, this replaces the value with no check, so passing null clears it.
     */
    public void setVendor_owner(String vendor_owner) {
        this.vendor_owner = vendor_owner;
    }

}
