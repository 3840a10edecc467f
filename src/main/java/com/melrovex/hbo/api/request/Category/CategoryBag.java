package com.melrovex.hbo.api.request.Category;

import com.melrovex.hbo.api.model.Product;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryBag {

    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("category_wise_products")
        ArrayList<CategoryWiseProducts> categoryWiseProducts;

        public ArrayList<CategoryWiseProducts> getCategory_wise_products() {
            return categoryWiseProducts;
        }
    }

    public static class CategoryWiseProducts {
        @SerializedName("products")
        ArrayList<Product> product;
        @SerializedName("category_id")
        int categoryId;
        @SerializedName("category_name")
        String categoryName;
        String description;
        String image;

        public ArrayList<Product> getProduct() {
            return product;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
