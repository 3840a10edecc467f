/*
 * Loads tutorial videos for an offset and passes them to the view. It shows a loading indicator,
 * sends the request, and in all three callbacks hides the indicator again.
 */
package com.melrovex.hbo.presentation.Help.Tutorial;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.Tutorial.TutorialResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class TutorialPresenter extends BasePresenter<TutorialContract.View> implements TutorialContract.Presenter {

    @Override
    public void getTutorialData(String offset) {
        getView().showLoadingIndicator();
        ApiRequestHandler.getTutorialReq(offset, new Request.RequestDelegate<TutorialResponseData>() {
            @Override
            public void onSuccess(TutorialResponseData data) {
                // Treats the response as usable only if the data, its inner data and its video
                // list all exist and the list holds at least one video; an empty list gets the
                // same generic message as a failure.
                if (data != null && data.getData() != null && data.getData().getTutorialVideos() != null && data.getData().getTutorialVideos().size() > 0) {
                    getView().showTutorialResponse(data);
                } else {
                    getView().showMessage(R.string.something_went_wrong);
                }
                // Hiding the indicator follows both branches, so it runs whether data or a message
                // was shown.
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData data) {
                // Both a server error and a transport failure get the same generic message; the
                // error data is not passed on.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }
}
