/*
 * Sends the feedback text to the server and reports the outcome to the view. The loading indicator
 * is shown before the request and hidden again in each of the three callbacks. Only a success
 * response whose flag equals 1 shows the success message and calls onFeedbackAdded, which closes
 * the activity.
 */
package com.melrovex.hbo.presentation.feedback;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    @Override
    public void addFeedback(String feedback) {
        getView().showLoadingIndicator();ApiRequestHandler.addFeedback(feedback, new Request.RequestDelegate<ResponseData>() {
            @Override
            public void onSuccess(ResponseData apiData) {
                getView().hideLoadingIndicator();
                // Any other flag value, for example 0, counts as failure even though the request
                // itself completed.
                if (apiData.getIsSuccess() == 1) {
                    getView().showMessage(R.string.feedback_added_success);
                    getView().onFeedbackAdded();
                } else {
                    getView().showMessage(R.string.something_went_wrong);
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable error) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }
}
