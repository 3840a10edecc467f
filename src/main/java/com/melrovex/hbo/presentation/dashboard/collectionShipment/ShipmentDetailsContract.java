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
         * Loads the vendor's shipments for the given key.
         */
        void getShipmentData(String vendorId, String key);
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
