/*
 * Fetches the shipments of a user collection and hands them to the attached view. The view's
 * loading indicator is shown before the request and hidden in each of the three callbacks. A
 * success passes the response on unchanged, while an error response and a failed call both end in
 * the same generic message.
 */
package com.melrovex.hbo.presentation.dashboard.collectionShipment;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.shipmentRequest.ShipmentDetailsData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class ShipmentDetailsPresenter extends BasePresenter<ShipmentDetailsContract.View> implements ShipmentDetailsContract.Presenter {


    @Override
    public void getShipmentData(String userCollectionId, String collectionId) {
        getView().showLoadingIndicator();
        ApiRequestHandler.getShipmentDetails(userCollectionId, collectionId, new Request.RequestDelegate<ShipmentDetailsData>() {
            @Override
            public void onSuccess(ShipmentDetailsData success) {
                getView().hideLoadingIndicator();
                getView().setShipmentData(success);
            }

            // Both failure paths show the same message, so the view cannot tell an error response
            // from a call that failed outright.
            @Override
            public void onError(ErrorResponseData error) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });

    }
}
