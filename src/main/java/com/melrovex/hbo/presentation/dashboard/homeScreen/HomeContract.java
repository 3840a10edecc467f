/*
 * Pairs the home screen with its presenter: getHomeData's result reaches the view as showHomeData
 * or handleError.
 */
package com.melrovex.hbo.presentation.dashboard.homeScreen;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.homepage.HomepageResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

/**
 * Interfaces that link the home screen and its presenter.
 */
public class HomeContract {

    public interface View extends BaseView {
        void showHomeData(HomepageResponseData data);

        void handleError(ErrorResponseData data);
    }

    public interface Presenter {
        /**
         * The user type is sent with the request so the server returns the widgets for that type.
         */
        void getHomeData(String userType);
    }
}
