package com.melrovex.hbo.presentation.dashboard.searchMenu;

import com.melrovex.hbo.presentation.base.BaseView;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;

/**
 * Interfaces that link the product search screen and its presenter.
 */
public class SearchContract {


    public interface View extends BaseView {
        /**
         * Gets the server result whether or not a product matched.
         */
        void setSearchResult(ProductResult data);
    }

    public interface Presenter{
        void getSerchResult(String code);
    }
}
