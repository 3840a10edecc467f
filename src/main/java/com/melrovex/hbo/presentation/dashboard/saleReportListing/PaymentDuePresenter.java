/*
 * Runs the three payment-due requests through ApiRequestHandler and turns each callback into calls
 * on the view. Each method puts the view into a progress state before it sends. Each callback
 * clears that state before it passes on the result, an error response or a failure. The callbacks
 * check getView() for null because a response can arrive after the view has gone. The opening call
 * of each method does not check, so these methods need a view that is still attached.
 */
package com.melrovex.hbo.presentation.dashboard.saleReportListing;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.paymentDue.PaymentDueResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.google.gson.JsonObject;

public class PaymentDuePresenter extends BasePresenter<PaymentDueContract.View> implements PaymentDueContract.Presenter {

    @Override
    public void getPaymentDue(String offset) {
        // Uses the full-screen animation overlay rather than the loading indicator, so this path's
        // error callbacks hide only the animation.
        getView().showAnimation();
        ApiRequestHandler.getPaymentDue(offset, new Request.RequestDelegate<PaymentDueResponseData>() {
            @Override
            public void onSuccess(PaymentDueResponseData data) {
                if (getView() != null) {
                    getView().hideAnimation();
                    // Success clears both the animation and the loading indicator, while the error
                    // paths below clear only the animation.
                    getView().hideLoadingIndicator();
                    getView().showPaymentDue(data);

                }
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                if (getView() == null) return;
                getView().hideAnimation();
                // Server-side errors go to the view, which decides by response code what to show.
                // Transport failures below get the fixed something_went_wrong string instead.
                getView().handleError(errorResponseData);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (getView() == null) return;
                getView().hideAnimation();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getPaymentToken(CustomAmoutData customAmoutData) {
        // The text shown with the indicator is fixed here, not taken from resources.
        getView().showLoadingIndicator("Creating your payment...");
        ApiRequestHandler.getPaymentToken(customAmoutData, new Request.RequestDelegate<GetPaymentTokenData>() {
            @Override
            public void onSuccess(GetPaymentTokenData getPaymentTokenData) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    // The token answer carries the transaction id the view needs to launch the
                    // payment screen.
                    getView().paymentTokenRecived(getPaymentTokenData);
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().handleError(errorResponseData);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);

            }
        });
    }

    /**
     * A view still attached always reaches showPaymentUpdateStatus, whatever the outcome, so the
     * payment result dialog can be shown every time.
     */
    @Override
    public void updatePaymentStatus(JsonObject jsonObject) {
        getView().showLoadingIndicator("Processing your payment...");
        ApiRequestHandler.updatePaymentStatus(jsonObject, new Request.RequestDelegate<GetPaymentUpdateStatus>() {
            @Override
            public void onSuccess(GetPaymentUpdateStatus getPaymentUpdateStatus) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showPaymentUpdateStatus(getPaymentUpdateStatus);
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                // A freshly built GetPaymentUpdateStatus with no server data is passed, and the
                // activity's own result flag then picks the dialog.
                getView().showPaymentUpdateStatus(new GetPaymentUpdateStatus());
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                // A transport failure passes the same empty status, so errors and failures look
                // alike to the view.
                getView().showPaymentUpdateStatus(new GetPaymentUpdateStatus());
            }
        });
    }



}
