/*
 * Fetches FAQ data for a user type and reports the outcome to the view. getFaq shows the loading
 * indicator and then hands ApiRequestHandler a delegate that has three outcomes. A success with
 * isSuccess equal to 1 passes the data to showFaqResponse. A null body, any other isSuccess value,
 * a server error or a thrown failure each show the something_went_wrong message instead. Every
 * path hides the indicator.
 */
package com.melrovex.hbo.presentation.Help.FAQ;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.faq.FaqResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class FaqPresenter extends BasePresenter<FaqContract.View> implements FaqContract.Presenter{



    @Override
    public void getFaq(String userType) {
        getView().showLoadingIndicator();
        ApiRequestHandler.getFaqData(
                userType,
                new Request.RequestDelegate<FaqResponseData>() {
                    @Override
                    public void onSuccess(FaqResponseData data) {

                        // A reply that arrives but has a null body or an isSuccess other than 1,
                        // such as 0, is still treated as a failure.
                        if (data != null && data.getIsSuccess()==1) {
                            getView().showFaqResponse(data);
                        } else {
                            getView().showMessage(R.string.something_went_wrong);
                        }
                        // Hidden only after showFaqResponse returns, so the indicator stays
                        // visible while the view chooses and starts loading its page.
                        getView().hideLoadingIndicator();
                    }

                    @Override
                    public void onError(ErrorResponseData errorResponseData) {
                        getView().hideLoadingIndicator();
                        getView().showMessage(R.string.something_went_wrong);

                    }

                    /*Responsible for Throwable handling*/
                    @Override
                    public void onFailed(Throwable throwable) {
                        getView().hideLoadingIndicator();
                        getView().showMessage(R.string.something_went_wrong);
                    }
                });
    }
}
