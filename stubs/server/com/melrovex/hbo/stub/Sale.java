// Backend stand-in: a product an account sold to a customer.
package com.melrovex.hbo.stub;

public final class Sale {
    public int transactionId, userCollectionsId;
    public String productId, collectionId, customerName, customerMobile, date;
    public double amount, price, earning; // amount = collected from the customer
    public boolean returned;
}
