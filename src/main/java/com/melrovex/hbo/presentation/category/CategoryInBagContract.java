/*
 * Declares both sides of the in-bag category screen: the presenter takes requests for the category
 * list, a barcode lookup and a text search, and the view gets each answer through its matching
 * method, with errors going to handleError.
 */
package com.melrovex.hbo.presentation.category;

import com.melrovex.hbo.api.request.Category.CategoryBag;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;

/**
 * Contract between CategoryInBagFragment and CategoryInBagPresenter.
 */
public class CategoryInBagContract {

    public interface View extends BaseView {
        void setData(CategoryBag response);

        void setBarCodeResult(ProductResult result);

        void setSearchResult(ProductResult result);

        void handleError(ErrorResponseData data);
    }

    public interface Presenter {
        void getCategorie();

        void getBarcResult(String barcode);

        void getSerchResult(String query);
    }
}
