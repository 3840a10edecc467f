/*
 * Fetches one page of earnings and routes the reply back to the earnings view. getEarning shows
 * the loading overlay, then calls ApiRequestHandler.getMyEarning. Every outcome first hides the
 * overlay, then passes on the data, the error response or a generic failure message.
 */
package com.melrovex.hbo.presentation.dashboard.myEarning;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.earning.MyEarningData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class MyEarningPresenter extends BasePresenter<MyEarningContract.View> implements MyEarningContract.Presenter {
    @Override
    public void getEarning(String offset) {
        // getView is not checked here, so getEarning needs an attached view when it is called.
        getView().showAnimation();
        ApiRequestHandler.getMyEarning(offset, new Request.RequestDelegate<MyEarningData>() {
            @Override
            public void onSuccess(MyEarningData result) {
                // If the view has detached when the reply arrives, the reply is dropped and
                // nothing is shown.
                if (getView() != null) {
                    getView().hideAnimation();
                    getView().hideLoadingIndicator();
                    getView().showEarning(result);
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (getView() == null) return;
                getView().hideAnimation();
                getView().handleError(errorResponse);
            }

            @Override
            public void onFailed(Throwable t) {
                if (getView() == null) return;
                getView().hideAnimation();
                // The fragment's showMessage(int) is empty, so on that screen this message
                // produces no visible output.
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

}
