/*
 * Request body for saving payout bank details: holder name, account number, IFSC code and the
 * cancelled-cheque image, each under its snake_case key. It has setters only. The image field is a
 * string, so it carries a reference or encoding and not raw bytes.
 */
package com.melrovex.hbo.api.request.myBank;

import com.google.gson.annotations.SerializedName;

public class AddMyBankDetailsRequestData {

    @SerializedName("account_holder_name")
    String accountHolderName;
    @SerializedName("account_number")
    String accountNumber;
    @SerializedName("ifsc_code")
    String ifscCode;
    @SerializedName("cancel_cheque_image")
    String cancelChequeImage;

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setCancelChequeImage(String cancelChequeImage) {
        this.cancelChequeImage = cancelChequeImage;
    }
}
