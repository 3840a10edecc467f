/*
 * Holds the parsed wallet response: Gson fills data from the key d, and Data groups balance and
 * due totals as strings, the due_details block as SalesReports, the transactions list, overdue
 * details and an offset string. Callers go through getData() and then the Data getters, and any
 * part missing from the JSON stays null.
 */
package com.melrovex.hbo.api.request.wallet;

import com.melrovex.hbo.api.model.OverdueDetails;
import com.melrovex.hbo.api.model.SalesReports;
import com.melrovex.hbo.api.model.Transaction;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletResponseData extends ResponseData {
    /**
     * When the JSON has no d key, this field and getData() are null.
     */
    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        String totalBalanceAmount;
        String totalDueAmount;
        /**
         * The JSON key due_details is read into the shared SalesReports model, not a
         * wallet-specific type.
         */
        @SerializedName("due_details")
        SalesReports dueData;

        /**
         * Unlike the shipment lists, this list has no initializer, so a response without
         * transactions leaves it null, and callers must check before iterating.
         */
        @SerializedName("transactions")
        ArrayList<Transaction> transaction;

        /**
         * With no SerializedName, Gson reads this from the camelCase key overdueDetails, like the
         * two total fields above.
         */
        OverdueDetails overdueDetails;

        /**
         * The offset is kept as the raw string from the response and is not parsed here.
         */
        String offset;

        public String getTotalBalanceAmount() {
            return totalBalanceAmount;
        }

        public void setTotalBalanceAmount(String totalBalanceAmount) {
            this.totalBalanceAmount = totalBalanceAmount;
        }

        public String getTotalDueAmount() {
            return totalDueAmount;
        }

        public void setTotalDueAmount(String totalDueAmount) {
            this.totalDueAmount = totalDueAmount;
        }

        public OverdueDetails getOverdueDetails() {
            return overdueDetails;
        }

        public void setOverdueDetails(OverdueDetails overdueDetails) {
            this.overdueDetails = overdueDetails;
        }

        public SalesReports getDueData() {
            return dueData;
        }

        public void setDueData(SalesReports dueData) {
            this.dueData = dueData;
        }

        public ArrayList<Transaction> getTransaction() {
            return transaction;
        }

        public void setTransaction(ArrayList<Transaction> transaction) {
            this.transaction = transaction;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

    }
}
