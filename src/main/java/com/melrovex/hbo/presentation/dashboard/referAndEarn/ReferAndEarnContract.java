/*
 * Pairs the refer-and-earn screen with its presenter: the presenter takes a referee's name, number
 * and cart id, and the view receives errors and result callbacks.
 */
package com.melrovex.hbo.presentation.dashboard.referAndEarn;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class ReferAndEarnContract {

    public interface View extends BaseView {

        void showResponse();

        void handleError(ErrorResponseData errorResponseData);

        void onReferAndEarn();


    }

    public interface Presenter {
        void setReferFriend(String referalName,String referalNumber,String cartId);
    }
}
