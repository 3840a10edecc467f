/*
 * Requests one page of category products and passes the result to the attached view. The loading
 * indicator is shown before the call and hidden in each of the three callbacks, so success, server
 * error and transport failure all clear it.
 */
package com.melrovex.hbo.presentation.category;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.google.gson.JsonObject;

/**
 * Loads one page of a category's products for CategoryDetailsActivity.
 */
public class CategoryDetailsPresenter extends BasePresenter<CategoryDetailsContract.View> implements CategoryDetailsContract.Presenter {

    @Override
    public void getCategoryDeials(JsonObject params, boolean replaceList) {
        getView().showLoadingIndicator();
        ApiRequestHandler.getCategoryDetails(params, new Request.RequestDelegate<HboEnabledProductsResponseData>() {
            @Override
            public void onSuccess(HboEnabledProductsResponseData response) {
                getView().hideLoadingIndicator();
                // A missing response or missing data ends the call with only the indicator hidden;
                // the view keeps its current list and gets no message.
                if (response != null && response.getData() != null) {
                    // replaceList is captured from the call, so the view learns whether this page
                    // replaces the list or is appended to it.
                    getView().setData(response, replaceList);
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                // Server errors and transport failures give the user the same generic message.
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
