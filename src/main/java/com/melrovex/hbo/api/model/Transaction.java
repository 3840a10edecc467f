package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One payment in the wallet / payment history. amount is numeric text.
 */
public class Transaction {

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("amount")
    private String amount;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String status;

    @SerializedName("remark")
    private String remark;

    @SerializedName("payment_mode")
    private String paymentMode;

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getPaymentMode() {
        return paymentMode;
    }
}
