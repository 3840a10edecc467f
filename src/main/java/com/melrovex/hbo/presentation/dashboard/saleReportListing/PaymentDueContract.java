/*
 * Defines the two interfaces that link the payment-due screen to its presenter: the presenter
 * starts three server requests, and the view receives each result, error or overlay change in
 * return.
 */
package com.melrovex.hbo.presentation.dashboard.saleReportListing;

import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.paymentDue.PaymentDueResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.google.gson.JsonObject;

public class PaymentDueContract {

    public interface Presenter {
        void getPaymentDue(String offset);

        void getPaymentToken(CustomAmoutData customAmoutData);

        void updatePaymentStatus(JsonObject jsonObject);
    }

    /**
     * Extends BaseView, which supplies the loading indicator and showMessage calls that the
     * presenter also makes on this view.
     */
    public interface View extends BaseView {
        void showAnimation();

        void hideAnimation();

        void handleError(ErrorResponseData errorResponseData);

        void showPaymentDue(PaymentDueResponseData data);

        void paymentTokenRecived(GetPaymentTokenData getPaymentTokenData);

        void showPaymentUpdateStatus(GetPaymentUpdateStatus getPaymentUpdateStatus);
    }
}
