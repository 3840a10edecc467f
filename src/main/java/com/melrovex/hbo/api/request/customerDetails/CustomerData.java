/*
 * Request body with the customer's details for a sale: the amount collected, mobile, name and
 * transaction id, all strings, each under the snake_case key on its field. It has setters only, so
 * it is filled and handed to Gson, and any field whose setter is never called stays null.
 */
package com.melrovex.hbo.api.request.customerDetails;

import com.google.gson.annotations.SerializedName;

public class CustomerData {

    @SerializedName("amount_collected")
    String amountCollected;
    @SerializedName("customer_mobile")
    String customerMobile;
    @SerializedName("customer_name")
    String customerName;
    @SerializedName("transaction_id")
    String transactionId;

    public void setAmountCollected(String amountCollected) {
        this.amountCollected = amountCollected;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
