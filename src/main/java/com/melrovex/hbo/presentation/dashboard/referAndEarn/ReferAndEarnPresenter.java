/*
 * Sends a friend referral through ApiRequestHandler and reports back to the attached view. The
 * loading indicator is shown before the request and hidden first in each of the three callbacks.
 * Success shows the server's message, an error response goes to the view's handleError, and a
 * thrown failure shows a string resource.
 */
package com.melrovex.hbo.presentation.dashboard.referAndEarn;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.friendReferal.AddFriendReferalResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class ReferAndEarnPresenter extends BasePresenter<ReferAndEarnContract.View> implements ReferAndEarnContract.Presenter {

    @Override
    public void setReferFriend(String referalName,String referalNumber,String cartId) {
        getView().showLoadingIndicator();

        ApiRequestHandler.referFriend(referalName,referalNumber,cartId,new Request.RequestDelegate<AddFriendReferalResponseData>() {
            @Override
            public void onSuccess(AddFriendReferalResponseData addFriendReferalResponseData) {
                getView().hideLoadingIndicator();
                // Reads the message from the response's data object and shows it as given.
                getView().showMessage(addFriendReferalResponseData.getData().getMsg());
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                getView().hideLoadingIndicator();
                getView().handleError(errorResponseData);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().hideLoadingIndicator();
                // Used when the request throws instead of returning an error response; the message
                // goes through the view's resource-id overload of showMessage.
                getView().showMessage(R.string.something_went_wrong);
            }

        });
    }
}
