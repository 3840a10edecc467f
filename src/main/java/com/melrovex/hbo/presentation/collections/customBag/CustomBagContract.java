package com.melrovex.hbo.presentation.collections.customBag;

import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.google.gson.JsonObject;

/**
 * Pairs the product-list presenter with the view it drives.
 */
public class CustomBagContract {

    public interface Presenter
    {
        void getHboProductList(String pageUrl);

        /**
         * isFromLazyLoad comes back unchanged in setProductData, so the view can tell a lazy-load
         * page from a first load.
         */
        void getHboProductListNew(JsonObject pageUrl,Boolean isFromLazyLoad );

    }

    public interface View extends BaseView {

        void showAnimation();
        void hideAnimation();
        void setProductData(HboEnabledProductsResponseData cartData, Boolean isFromLazyLoad);


    }
}
