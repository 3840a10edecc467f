/*
 * Requests a product list with the given JSON parameters and hands the response to the view,
 * showing a loading animation while the request runs. The replaceList flag is passed unchanged to
 * setProductData. Error responses and failures are handled the same way: the animation stops and a
 * generic message is shown.
 */
package com.melrovex.hbo.presentation.collections.customBag;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.google.gson.JsonObject;

public class CustomBagPresenter extends BasePresenter<CustomBagContract.View> implements CustomBagContract.Presenter {

    @Override
    public void getHboProductListNew(JsonObject params, Boolean replaceList) {

        // The animation starts before the request is sent, and each of the three callbacks below
        // hides it again.
        getView().showAnimation();

        ApiRequestHandler.getHboEnabledProductsNew(params, new Request.RequestDelegate<HboEnabledProductsResponseData>() {
            @Override
            public void onSuccess(HboEnabledProductsResponseData response) {

                // Data is delivered before the animation is hidden, so the list is already filled
                // when loading ends.
                getView().setProductData(response,replaceList);
                getView().hideAnimation();
            }

            @Override
            public void onError(ErrorResponseData error) {

                getView().hideAnimation();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable e) {

                getView().hideAnimation();
                getView().showMessage(R.string.something_went_wrong);
            }
        });


    }

    @Override
    public void getHboProductList(String pageUrl) {
    }
}
