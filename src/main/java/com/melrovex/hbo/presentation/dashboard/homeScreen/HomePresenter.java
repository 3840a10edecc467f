/*
 * Issues one homepage request per getHomeData call and routes the outcome to the view. A server
 * reply goes to showHomeData, a server error to the view's handleError, and a transport failure to
 * a generic message.
 */
package com.melrovex.hbo.presentation.dashboard.homeScreen;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.homepage.HomepageResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

/**
 * Fetches the home widgets for the user's type and sends them, or the error, to the view.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void getHomeData(String userType) {
        // The indicator is shown before the request, so each callback hides it before delivering
        // its result.
        getView().showLoadingIndicator();
        ApiRequestHandler.getHomepageData(userType, new Request.RequestDelegate<HomepageResponseData>() {
            @Override
            public void onSuccess(HomepageResponseData data) {
                // The reply may arrive after the view is detached; in that case the callback
                // returns without touching the view.
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showHomeData(data);
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }
}
