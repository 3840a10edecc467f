/*
 * Declares the two sides of the wallet screen: the presenter fetches a page of wallet data for an
 * offset, and the view receives the data, the errors, and the start and end of loading.
 */
package com.melrovex.hbo.presentation.account.wallet;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.wallet.WalletResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class WalletContract{
    public interface View extends BaseView {

        void showwalletData(WalletResponseData walletDataResponse);
        void handleError(ErrorResponseData errorResponseData);
        void showAnimation();
        void hideAnimation();

    }


    public interface Presenter {
        void getWalletData(String offset);
    }
}
