package com.melrovex.hbo.presentation.dashboard.searchMenu;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;

/**
 * Runs product-code lookups for the search screen and sends the outcome to the view.
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    @Override
    public void getSerchResult(String code) {
        // Every path below hides this indicator again, so it never stays shown after a response.
        getView().showLoadingIndicator();
        ApiRequestHandler.getBarcodeScanResut(code, new Request.RequestDelegate<ProductResult>() {
            @Override
            public void onSuccess(ProductResult data) {
                // The indicator is hidden before the result is passed on, because a match may
                // finish the activity.
                getView().hideLoadingIndicator();
                getView().setSearchResult(data);

            }

            @Override
            public void onError(ErrorResponseData data) {
                getView().hideLoadingIndicator();
                // Server errors and network failures both show the same generic message.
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
