/*
 * Fetches one page of wallet data through ApiRequestHandler and routes each reply to the attached
 * view. It ends the loading state before delivering data, an error, or a generic failure message.
 */
package com.melrovex.hbo.presentation.account.wallet;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.wallet.WalletResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    public WalletPresenter() {
    }

    @Override
    public void getWalletData(String offset) {
        // Called without a null check, so a view must be attached when a request starts; replies
        // that arrive after detach are dropped by the checks below.
        getView().showAnimation();
        ApiRequestHandler.getWalletDetails(offset,new Request.RequestDelegate<WalletResponseData>() {
            @Override
            public void onSuccess(WalletResponseData data) {
                if (getView()!=null) {
                    // hideAnimation runs before the data is handled, so WalletActivity's loading
                    // flag is already reset when showwalletData runs.
                    getView().hideAnimation();
                    getView().showwalletData(data);
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                if (getView() == null) return;
                getView().hideAnimation();
                getView().handleError(errorResponseData);
            }

            @Override
            public void onFailed(Throwable t) {
                if (getView() == null) return;
                getView().hideAnimation();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }
}
