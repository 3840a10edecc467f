/*
 * Declares the calls between the checkout screen and its presenter. The presenter asks the view to
 * show results, errors and the empty-cart animation, and the view asks the presenter to send a bag
 * request.
 */
package com.melrovex.hbo.presentation.dashboard.checkoutCart;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.customBag.CustomBagRequestData;
import com.melrovex.hbo.presentation.base.BaseView;

public class CheckoutContaract {

    public interface View extends BaseView {
        void handleError(ErrorResponseData error);
        void handleResult(boolean isResponseReceived);
        void showAnimation();
        void hideAnimation();
    }

    public interface Presenter {
        void requestBag(CustomBagRequestData createBagRequest);
    }
}
