/*
 * Connects the bank-account screen's view to the backend. Each public method shows a loading
 * indicator, starts one asynchronous call through ApiRequestHandler and passes a RequestDelegate
 * that sends the outcome back to the view. Every delegate hides the indicator on all three
 * outcomes. On success it hands the parsed response to a view method. In most methods onError
 * passes the server's error data to handleError and onFailed shows a generic string resource. The
 * only state the methods share is the attached view, reached through getView().
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.myBank.AddMyBankDetailsRequestData;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.payment.AddPaymentRequestData;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.google.gson.JsonObject;

public class MyBankPresenter extends BasePresenter<MyBankContract.View> implements MyBankContract.Presenter {
    @Override
    public void getBankDetails() {
        // The indicator is shown before the request starts, so every callback below has to hide
        // it, error paths included, or the view stays in its loading state.
        getView().showLoadingIndicator();
        ApiRequestHandler.getMyBankAccountDetails(new Request.RequestDelegate<MyBankDetailResponseData>() {
            @Override
            public void onSuccess(MyBankDetailResponseData data) {
                // The response arrives after this method has returned. If getView() is null by
                // then, the result is dropped and nothing is shown or hidden.
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showBankDetails(data);
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                // handleError receives the server's error payload. onFailed covers a thrown
                // failure that has no payload and falls back to a fixed message.
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getCvBankDetails() {
        // Same flow as getBankDetails but against a different request. Both results land in
        // showBankDetails, so the view cannot tell which call produced them.
        getView().showLoadingIndicator();
        ApiRequestHandler.getCvBankDetails(new Request.RequestDelegate<MyBankDetailResponseData>() {
            @Override
            public void onSuccess(MyBankDetailResponseData data) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showBankDetails(data);
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getPayments(String paymentTokenId) {
        getView().showLoadingIndicator();
        // paymentTokenId is forwarded unchanged, and the result goes to showPayments rather than
        // showBankDetails.
        ApiRequestHandler.getPayments(paymentTokenId, new Request.RequestDelegate<PaymentResponseData>() {
            @Override
            public void onSuccess(PaymentResponseData data) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showPayments(data);
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void addBankDetails(AddMyBankDetailsRequestData requestData) {
        getView().showLoadingIndicator();
        // Adding bank details returns the saved details, which reach the view through the same
        // showBankDetails path as a plain fetch.
        ApiRequestHandler.addMyBankDetail(requestData, new Request.RequestDelegate<MyBankDetailResponseData>() {
            @Override
            public void onSuccess(MyBankDetailResponseData data) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showBankDetails(data);
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void addPaymentDetails(AddPaymentRequestData requestData) {
        getView().showLoadingIndicator();
        ApiRequestHandler.addPaymentDetail(requestData, new Request.RequestDelegate<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    // The add-payment response body is not used. showBankDetails is called with
                    // null, so the view's implementation has to accept a null argument here.
                    getView().showBankDetails(null);
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getPaymentToken(CustomAmoutData customAmoutData) {
        // Uses the text variant of showLoadingIndicator, so the user sees which payment step is
        // running.
        getView().showLoadingIndicator("Creating your payment...");
        ApiRequestHandler.getPaymentToken(customAmoutData, new Request.RequestDelegate<GetPaymentTokenData>() {
            @Override
            public void onSuccess(GetPaymentTokenData data) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().paymentTokenRecived(data);
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void updatePaymentStatus(JsonObject body) {
        // As with the token request, a step-specific loading text is shown while the status update
        // is in flight.
        getView().showLoadingIndicator("Processing your payment...");
        ApiRequestHandler.updatePaymentStatus(body, new Request.RequestDelegate<GetPaymentUpdateStatus>() {
            @Override
            public void onSuccess(GetPaymentUpdateStatus data) {
                if (getView() != null) {
                    getView().hideLoadingIndicator();
                    getView().showPaymentUpdateStatus(data);
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                // Errors and failures both deliver a freshly constructed GetPaymentUpdateStatus
                // instead of calling handleError or showMessage. showPaymentUpdateStatus is
                // therefore reached on every outcome and must tell a default-constructed object
                // apart from a real result.
                getView().showPaymentUpdateStatus(new GetPaymentUpdateStatus());
            }

            @Override
            public void onFailed(Throwable e) {
                if (getView() == null) return;
                getView().hideLoadingIndicator();
                getView().showPaymentUpdateStatus(new GetPaymentUpdateStatus());
            }
        });
    }


}
