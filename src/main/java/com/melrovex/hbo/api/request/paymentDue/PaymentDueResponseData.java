/*
 * Maps one page of dues. Under the key d it holds this page's sales reports as the shared
 * SalesReports model, the total due, the earnings figure and the offset. The totals stay strings,
 * so any sums or comparisons are up to the caller.
 */
package com.melrovex.hbo.api.request.paymentDue;

import com.melrovex.hbo.api.model.SalesReports;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentDueResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The offset to ask for next. */
        String offset;
        /**
         * Read from sales_reports; it is null when the key is absent.
         */
        @SerializedName("sales_reports")
        ArrayList<SalesReports> salesReports;
        @SerializedName("total_due")
        String totalDue;
        @SerializedName("my_earnings")
        String myEarnings;

        public String getOffset() {
            return offset;
        }

        public ArrayList<SalesReports> getSalesReports() {
            return salesReports;
        }

        public String getTotalDue() {
            return totalDue;
        }

        public String getMyEarnings() {
            return myEarnings;
        }
    }
}
