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
         * replaceList comes back unchanged in setProductData, so the view can tell a page that
         * replaces the list from one that is appended to it.
         */
        void getHboProductListNew(JsonObject params,Boolean replaceList );

    }

    public interface View extends BaseView {

        void showAnimation();
        void hideAnimation();
        void setProductData(HboEnabledProductsResponseData data, Boolean replaceList);


    }
}
