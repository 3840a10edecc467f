/*
 * Maps the saved bank details response. Under the key d it holds the IFSC code, holder name,
 * account number and bank name, each from a snake_case key, plus one more unannotated string. It
 * has getters only. Any key missing from the response leaves its field null, and the whole Data is
 * null when d is absent.
 */
package com.melrovex.hbo.api.request.myBank;

import com.google.gson.annotations.SerializedName;

public class MyBankDetailResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("ifsc_code")
        String ifscCode;
        @SerializedName("account_holder_name")
        String accountHolderName;
        @SerializedName("account_number")
        String accountNumber;
        @SerializedName("bank_name")
        String bankName;
        String paytm;

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountHolderName() {
            return accountHolderName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getPaytm() {
            return paytm;
        }
    }
}
