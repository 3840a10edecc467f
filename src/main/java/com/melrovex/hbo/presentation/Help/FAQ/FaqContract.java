/*
 * Declares both sides of the FAQ screen: the presenter starts a fetch for a user type, and the
 * view receives the response or an error.
 */
package com.melrovex.hbo.presentation.Help.FAQ;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.faq.FaqResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class FaqContract {
    interface Presenter {
        void getFaq(String userType);
    }

    interface View extends BaseView {

        void showFaqResponse(FaqResponseData data);

        void handleError(ErrorResponseData data);
    }
}
