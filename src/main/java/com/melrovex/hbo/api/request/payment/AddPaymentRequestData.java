/*
 * Request body for recording a payment: amount, date, transaction id and payment mode, all
 * strings. Only the last two carry explicit snake_case keys. It has setters only, so it is built
 * and handed to Gson.
 */
package com.melrovex.hbo.api.request.payment;

import com.google.gson.annotations.SerializedName;

public class AddPaymentRequestData {

    String amount;
    String date;
    @SerializedName("transaction_id")
    String transactionId;
    @SerializedName("payment_mode")
    String paymentMode;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
