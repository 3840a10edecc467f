/*
 * Pairs the order screen's presenter, which asks to order a collection by its id, with the view
 * callbacks that receive results and errors.
 */
package com.melrovex.hbo.presentation.shipment;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.buyCollection.RequestCollectionResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class OrderContract {

    interface Presenter {
        void requestCollection(String collectionId);
    }

    interface View extends BaseView {
        void showOrderResponse(RequestCollectionResponseData responseData);
        void handleError(ErrorResponseData errorResponseData);
    }
}
