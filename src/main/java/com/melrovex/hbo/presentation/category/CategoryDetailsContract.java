package com.melrovex.hbo.presentation.category;

import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.google.gson.JsonObject;

/**
 * Contract between CategoryDetailsActivity and CategoryDetailsPresenter.
 */
public class CategoryDetailsContract {

    public interface View extends BaseView {
        /**
         * replaceList comes back as it was passed to getCategoryDeials.
         */
        void setData(HboEnabledProductsResponseData data, Boolean replaceList);
    }

    public interface Presenter {
        void getCategoryDeials(JsonObject params, boolean replaceList);
    }
}
