/*
 * Declares the MVP pair for the collection-orders screen. The presenter loads the collection
 * history, loads return details for one collection id, and submits a return request as JSON, and
 * the view receives each result through its matching show method or through handleError.
 */
package com.melrovex.hbo.presentation.dashboard.collectionOrders;

import com.melrovex.hbo.api.model.InhitiateReturnData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionReturnData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionsHistoryResponseData;
import com.melrovex.hbo.presentation.base.BaseView;
import com.google.gson.JsonObject;

public class CollectionOrderContract {

    public interface View extends BaseView {

        void showCollectionOrders(CollectionsHistoryResponseData historyResponseData);

        void handleError(ErrorResponseData errorResponseData);

        void showReturnData(CollectionReturnData returnData);

        void showReturnStatus(InhitiateReturnData inhitiateReturnData);
    }

    public interface Presenter {

        void getCollectionOrders();

        void getRtbOrder(String userCollectionId);

        void inhitiateReturn(JsonObject jsonObject);

    }
}
