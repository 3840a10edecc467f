/*
 * Holds the parsed sales report response: Gson fills the outer data field from the JSON key d, and
 * the inner Data carries seven string summary values. Callers read it as getData() followed by a
 * getter on Data, and since all values are strings, any number or date handling happens wherever
 * they are used. When the key d is missing, data stays null, so getData() can return null.
 */
package com.melrovex.hbo.api.request.salesReport;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

public class SalesReportResponseData extends ResponseData {
    /**
     * The whole payload sits under the single JSON key d rather than at the top level.
     */
    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Six of the seven fields have no SerializedName, so under Gson's default naming the JSON keys
     * must match the field names exactly, for example totalSales. A key with another spelling
     * leaves the field null.
     */
    public class Data
    {
        String lastPaymentDate;
        String productSold;
        /**
         * This is the only field here with a snake_case JSON name. It reads last_payment, while
         * lastPaymentDate keeps its camelCase key.
         */
        @SerializedName("last_payment")
        String lastPayment;
        String amountPayed;
        String totalPaymentDue;
        String totalSales;
        String myEarning;

        public String getLastPaymentDate() {
            return lastPaymentDate;
        }

        public void setLastPaymentDate(String lastPaymentDate) {
            this.lastPaymentDate = lastPaymentDate;
        }

        public String getProductSold() {
            return productSold;
        }

        public void setProductSold(String productSold) {
            this.productSold = productSold;
        }

        public String getLastPayment() {
            return lastPayment;
        }

        public void setLastPayment(String lastPayment) {
            this.lastPayment = lastPayment;
        }

        public String getAmountPayed() {
            return amountPayed;
        }

        public void setAmountPayed(String amountPayed) {
            this.amountPayed = amountPayed;
        }

        public String getTotalPaymentDue() {
            return totalPaymentDue;
        }

        public void setTotalPaymentDue(String totalPaymentDue) {
            this.totalPaymentDue = totalPaymentDue;
        }

        public String getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(String totalSales) {
            this.totalSales = totalSales;
        }

        public String getMyEarning() {
            return myEarning;
        }

        public void setMyEarning(String myEarning) {
            this.myEarning = myEarning;
        }
    }
}
