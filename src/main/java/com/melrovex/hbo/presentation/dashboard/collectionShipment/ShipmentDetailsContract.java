package com.melrovex.hbo.presentation.dashboard.collectionShipment;

import com.melrovex.hbo.api.request.shipmentRequest.ShipmentDetailsData;
import com.melrovex.hbo.presentation.base.BaseView;

/**
 * Groups the presenter and view interfaces of the shipment details screen.
 */
public class ShipmentDetailsContract {

    /*
     * Interface for Presenter
     * To get data...
     * */
    public interface Presenter {

        /**
         * Loads the shipments of the given user collection.
         */
        void getShipmentData(String userCollectionId, String collectionId);
    }

    /**
     * Interface for Views
     * To set data and any UI related messages...
     * */
    public interface View extends BaseView {

        /**
         * Receives the whole response object.
         */
        void setShipmentData(ShipmentDetailsData data);
    }
}
