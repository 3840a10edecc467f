/*
 * Maps a sales report's detail: under the key d sit the report id and a list of entries, one per
 * product, with date, price, status, EAN, SKU and image. The entry class has the lowercase name
 * saleReportDetail, the same as the list field holding it.
 */
package com.melrovex.hbo.api.request.salesReportDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesReportDetailResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("sale_report_id")
        String saleReportId;
        @SerializedName("sale_report_detail")
        ArrayList<saleReportDetail> saleReportDetail;

        public String getSaleReportId() {
            return saleReportId;
        }

        public ArrayList<saleReportDetail> getSaleReportDetail() {
            return saleReportDetail;
        }
    }

    /**
     * One line of the report. Every value is a string as sent, so comparing status or summing
     * prices is left to the caller.
     */
    public static class saleReportDetail {
        String date;
        String price;
        /** "sold" or "returned". */
        String status;
        String ean;
        String sku;
        String image;

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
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
