package com.melrovex.hbo.presentation.collections;

import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;

/**
 * Groups the view and presenter interfaces for the collection screens.
 */
public class CollectionContract {
    public interface View extends BaseView {
        void loadCollections(CollectionsResponseData response);
        void loadCollectionDetails(CollectionsDetailResponseData collectionDetail);
        void showSearchResult(CollectionsDetailResponseData collectionDetail);
        void setBarCodeResult(ProductResult result);
        void handleError(ErrorResponseData error);
        void setData(ProductDetail data);
        void showCherpId(WhatsappResponseData data);
    }
    /**
     * Each call is answered asynchronously through the matching View method, not through a return
     * value.
     */
    public interface Presenter {

        void getCollections();
        void getMyCollections(String mobile,String type);
        /**
         * All flags are passed as strings and forwarded to the request unchanged.
         */
        void markAsSold(String userId, String collectionId, String productId, String isSold, String addToCart, String fcmToken);
        /**
         * The boolean is forwarded unchanged with the request.
         */
        void getCollectionDetails(String userId, String collectionId, String collectionName, boolean requestFoCollection);
        void getProductDetails(String userId, String collectionId, String productId, String productType);
        void getSearchResult(String query, String collectionId);
        void getBarcResult(String barcode);
        void requestCollection(String mobile);
        void getSellableCollections();
        void getcherpId(String collectionType, String mobile, String image,String caption);
    }
}
