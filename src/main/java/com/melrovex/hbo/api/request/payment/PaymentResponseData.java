/*
 * Gson model for the getPayments reply. The top-level "d" object is read into Data, which holds
 * the transaction list and the total amount due.
 */
package com.melrovex.hbo.api.request.payment;

import com.melrovex.hbo.api.model.Transaction;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentResponseData extends ResponseData {
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The JSON key is "d", not "data", so renaming this annotation breaks parsing.
     */
    @SerializedName("d")
    public Data data;

    public class Data {
        /**
         * Filled from the "transactions" array, which is stored under the name payments.
         */
        @SerializedName("transactions")
        ArrayList<Transaction> payments;
        /**
         * Kept as a String exactly as received, with no numeric parsing or rounding.
         */
        @SerializedName("total_due_amount")
        String totalAmountDue;

        public String getTotalAmountDue() {
            return totalAmountDue;
        }

        public void setTotalAmountDue(String totalAmountDue) {
            this.totalAmountDue = totalAmountDue;
        }

        public ArrayList<Transaction> getPayments() {
            return payments;
        }

        public void setPayments(ArrayList<Transaction> payments) {
            this.payments = payments;


        }
    }
}
