package com.melrovex.hbo.api.model;

public class CustomAmoutData {

    String amount;

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
