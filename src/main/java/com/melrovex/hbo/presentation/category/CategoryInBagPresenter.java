/*
 * Runs the category-bag, barcode and bag-search requests through ApiRequestHandler and forwards
 * each result to the CategoryInBagContract view. Every method shows the loading indicator before
 * it calls, and every delegate callback hides it before passing on data or a message. The
 * callbacks call getView() without checking whether the view is attached, so the view has to stay
 * attached until the request finishes.
 */
package com.melrovex.hbo.presentation.category;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.Category.CategoryBag;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;

public class CategoryInBagPresenter extends BasePresenter<CategoryInBagContract.View> implements CategoryInBagContract.Presenter {

    @Override
    public void getCategorie() {
        // Shown before the asynchronous call; each of the three callbacks below hides it again.
        getView().showLoadingIndicator();
        ApiRequestHandler.getCategoryFromBag(new Request.RequestDelegate<CategoryBag>() {
            @Override
            public void onSuccess(CategoryBag response) {
                getView().hideLoadingIndicator();
                // Passed through even when null; the fragment's setData ignores a null response.
                getView().setData(response);
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                getView().hideLoadingIndicator();
                // A server error goes to handleError first, which may finish the activity or
                // redirect to KYC, and then the generic message is shown as well.
                getView().handleError(errorResponse);
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A transport failure carries no ErrorResponseData, so only the generic message is
                // shown and handleError is not called.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getBarcResult(String barcode) {
        getView().showLoadingIndicator();
        // A scan result goes to setBarCodeResult; errors and failures only show the generic
        // message.
        ApiRequestHandler.getBarcodeScanResut(barcode, new Request.RequestDelegate<ProductResult>() {
            @Override
            public void onSuccess(ProductResult response) {
                getView().hideLoadingIndicator();
                getView().setBarCodeResult(response);
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);

            }
        });
    }

    @Override
    public void getSerchResult(String query) {
        getView().showLoadingIndicator();
        // Uses the bag-specific search endpoint, and the result goes to setSearchResult.
        ApiRequestHandler.getBagSerachResult(query, new Request.RequestDelegate<ProductResult>() {
            @Override
            public void onSuccess(ProductResult response) {
                getView().hideLoadingIndicator();
                getView().setSearchResult(response);

            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);

            }
        });
    }

}
