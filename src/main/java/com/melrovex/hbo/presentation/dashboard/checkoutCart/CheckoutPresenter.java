/*
 * Sends the bag request through ApiRequestHandler.createCustomBag and reports the outcome to the
 * view. A loading indicator is shown before the call and hidden in each of the three callbacks.
 * Only a non-null reply with isSuccess 1 reaches handleResult(true). Other replies show a retry
 * message, and server errors go to handleError.
 */
package com.melrovex.hbo.presentation.dashboard.checkoutCart;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.customBag.CustomBagRequestData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class CheckoutPresenter extends BasePresenter<CheckoutContaract.View> implements CheckoutContaract.Presenter {

    @Override
    public void requestBag(CustomBagRequestData createBagRequest) {
        getView().showLoadingIndicator();
        ApiRequestHandler.createCustomBag(createBagRequest, new Request.RequestDelegate<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                // A null reply shows no message and only hides the indicator.
                if (data != null) {
                    if(data.getIsSuccess() == 1){
                        getView().showMessage(R.string.bag_created_successfully);
                        getView().handleResult(true);
                    }
                    else{
                        getView().showMessage(R.string.error_try_again);
                    }
                }
                // The indicator is hidden after handleResult, so the success dialog is already on
                // screen when it goes away.
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                getView().hideLoadingIndicator();
                getView().handleError(errorResponseData);
            }

            @Override
            public void onFailed(Throwable error) {
                // Transport failures get the generic error_try_again toast rather than going to
                // handleError.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }
        });
    }
}
