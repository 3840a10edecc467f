/*
 * Declares both sides of the bank-details screen. View lists the callbacks a screen receives for
 * bank details, payments and errors. Presenter lists the requests a screen can start.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.myBank.AddMyBankDetailsRequestData;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.payment.AddPaymentRequestData;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.google.gson.JsonObject;

public class MyBankContract {
    public interface View extends BaseView {
        void showBankDetails(MyBankDetailResponseData data);

        void showPayments(PaymentResponseData data);

        void paymentTokenRecived(GetPaymentTokenData data);

        void showPaymentUpdateStatus(GetPaymentUpdateStatus data);

        /**
         * Receives request failures; the fragment separates authorization failures from all other
         * errors.
         */
        void handleError(ErrorResponseData error);
    }

    /**
     * The fragment calls getBankDetails during setup and addBankDetails on submit; it does not use
     * the other requests.
     */
    public interface Presenter {
        void getBankDetails();

        void getCvBankDetails();

        void getPayments(String accessToken);

        void getPaymentToken(CustomAmoutData amountData);

        void addBankDetails(AddMyBankDetailsRequestData data);

        void addPaymentDetails(AddPaymentRequestData data);

        void updatePaymentStatus(JsonObject jsonObject);
    }
}
