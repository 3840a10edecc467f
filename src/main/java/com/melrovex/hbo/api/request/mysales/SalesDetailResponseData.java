/*
 * Maps a sales detail response whose d object holds a list of the shared model Product; getData
 * and getProducts return null when their keys are absent.
 */
package com.melrovex.hbo.api.request.mysales;

import com.melrovex.hbo.api.model.Product;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesDetailResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        ArrayList<Product> products;

        public ArrayList<Product> getProducts() {
            return products;
        }
    }
}
