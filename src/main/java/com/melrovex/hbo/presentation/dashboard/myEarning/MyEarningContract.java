/*
 * Declares the roles for the earnings screen. The presenter fetches one page of earnings by an
 * offset string. The view shows the result, handles error responses, and shows or hides a loading
 * overlay.
 */
package com.melrovex.hbo.presentation.dashboard.myEarning;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.earning.MyEarningData;
import com.melrovex.hbo.presentation.base.BaseView;

public class MyEarningContract {

    public interface View extends BaseView {
        void showEarning(MyEarningData myEarningData);

        void handleError(ErrorResponseData data);

        void hideAnimation();

        void showAnimation();


    }

    public interface Presenter {
        /**
         * offset is a page number given as text; the fragment starts it at "1" and counts up.
         */
        void getEarning(String offset);
    }
}
