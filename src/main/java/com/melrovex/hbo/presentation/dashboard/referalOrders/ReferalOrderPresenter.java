/*
 * Fetches referral orders through ApiRequestHandler and drives the attached view: it shows a
 * loading indicator before the request and, in each of the three callbacks, hides it and passes on
 * the order data, the error response or a generic retry message.
 */
package com.melrovex.hbo.presentation.dashboard.referalOrders;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.referalOrders.ReferalOrderResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class ReferalOrderPresenter extends BasePresenter<ReferalOrderContract.View>
        implements ReferalOrderContract.Presenter {

    @Override
    public void getReferalOrders() {
        getView().showLoadingIndicator();
        ApiRequestHandler.getReferalOrders(new Request.RequestDelegate<ReferalOrderResponseData>() {
            @Override
            public void onSuccess(ReferalOrderResponseData data) {
                getView().hideLoadingIndicator();
                getView().setData(data);
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                // A server error response is handed to the view before the indicator is hidden;
                // the view decides how to report it.
                getView().handleError(errorResponseData);
                getView().hideLoadingIndicator();

            }

            @Override
            public void onFailed(Throwable e) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }
        });
    }
}
