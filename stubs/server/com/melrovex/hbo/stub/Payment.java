// Backend stand-in: a payment an account made towards its dues.
package com.melrovex.hbo.stub;

public final class Payment {
    public String transactionId, date, mode, status, remark;
    public double amount;
}
