/*
 * Defines the view callbacks and the presenter requests for the collections screens.
 * CollectionPresenter starts requests with the Presenter methods and reports results through the
 * View methods.
 */
package com.melrovex.hbo.presentation.collections;

import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;

public class CollectionContract {
    /**
     * CollectionPresenter calls these only after checking that the view is attached.
     */
    public interface View extends BaseView {
        /**
         * Also called with null after markAsSold succeeds, so implementations must accept null.
         */
        void loadCollections(CollectionsResponseData response);
        void loadCollectionDetails(CollectionsDetailResponseData collectionDetail);
        /**
         * Search results use the same response type as collection details.
         */
        void showSearchResult(CollectionsDetailResponseData collectionDetail);
        void setBarCodeResult(ProductResult result);
        /**
         * Receives server errors from the collection list requests; the other requests show a
         * message instead.
         */
        void handleError(ErrorResponseData error);
        /**
         * Receives the product detail taken out of the response, not the whole response.
         */
        void setData(ProductDetail data);
        void showCherpId(WhatsappResponseData data);
    }
    public interface Presenter {

        void getCollections();
        /**
         * Both strings are forwarded unchanged to the typed collections request.
         */
        void getMyCollections(String userType,String type);
        /**
         * All values are passed as strings and forwarded to the request unchanged.
         */
        void markAsSold(String productId, String collectionId, String userCollectionId, String buyerName, String buyerMobile, String price);
        /**
         * showPersonal is forwarded unchanged to the details request.
         */
        void getCollectionDetails(String collectionId, String userType, String userCollectionId, boolean showPersonal);
        void getProductDetails(String productId, String userType, String collectionId, String userCollectionId);
        void getSearchResult(String query, String userType);
        void getBarcResult(String barcode);
        void requestCollection(String collectionId);
        void getSellableCollections();
        /**
         * The result arrives through showCherpId.
         */
        void getcherpId(String productId, String price, String source,String userType);
    }
}
