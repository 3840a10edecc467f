/*
 * Maps the earnings response. Under the key d it holds a list of dated entries, each with the
 * products earned on, plus the total earning and the offset. Unlike most responses here the data
 * field is public, so callers can read it directly or through getData. Every amount, the total and
 * each product's earning, stays a string and is not parsed.
 */
package com.melrovex.hbo.api.request.earning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyEarningData {

    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("earning_list")
        ArrayList<EarningList> earningList;
        /** The page number just served. */
        String offset;
        @SerializedName("total_earning")
        String totalEarning;

        public ArrayList<EarningList> getEarningList() {
            return earningList;
        }

        public String getOffset() {
            return offset;
        }

        public String getTotalEarning() {
            return totalEarning;
        }

        /**
         * One date's group of earnings. The JSON array is named products but is held in
         * productArrayList.
         */
        public static class EarningList {
            String date;
            @SerializedName("products")
            ArrayList<Product> productArrayList;

            public String getDate() {
                return date;
            }

            public ArrayList<Product> getProductArrayList() {
                return productArrayList;
            }

            /**
             * This nested Product is separate from the shared model Product used by the other
             * responses. It keeps only display fields, and its earning is a string.
             */
            public static class Product {
                String name;
                String earning;
                String ean;
                String sku;
                String image;

                public String getName() {
                    return name;
                }

                public String getEarning() {
                    return earning;
                }

                public String getEan() {
                    return ean;
                }

                public String getSku() {
                    return sku;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
