/*
 * Sends the order request for one collection and reports the outcome to the attached view, showing
 * a loading indicator while the call is in flight.
 */
package com.melrovex.hbo.presentation.shipment;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.buyCollection.RequestCollectionResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderContract.View>
        implements OrderContract.Presenter {

    @Override
    public void requestCollection(String collectionId) {
        getView().showLoadingIndicator();
        ApiRequestHandler.requestCollection(collectionId, new Request.RequestDelegate<RequestCollectionResponseData>() {
            @Override
            public void onSuccess(RequestCollectionResponseData responseData) {
                // Only a non-null response whose isSuccess equals 1 counts as placed; for example,
                // isSuccess 0 shows the generic error. The indicator is hidden after the view has
                // received the result.
                if (responseData != null && responseData.getIsSuccess()==1) {
                    getView().showOrderResponse(responseData);
                } else {
                    getView().showMessage(R.string.something_went_wrong);
                }
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                // Server errors and transport failures end the same way: the indicator is hidden
                // and the generic message is shown.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }
}
