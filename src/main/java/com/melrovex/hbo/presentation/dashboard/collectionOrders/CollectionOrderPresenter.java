/*
 * Implements the collection-orders presenter. Each operation calls one ApiRequestHandler method
 * with a RequestDelegate whose three callbacks send results to the view. A success goes to the
 * matching show method, a server error payload goes to handleError, and a thrown failure becomes
 * the generic something_went_wrong message. The view must be attached when a method is called,
 * because the loading indicator is shown before the request starts.
 */
package com.melrovex.hbo.presentation.dashboard.collectionOrders;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.model.InhitiateReturnData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.collectionHistory.CollectionReturnData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionsHistoryResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.google.gson.JsonObject;

/**
 * Each method shows the loading indicator and starts one request. Every callback path hides the
 * indicator again.
 */
public class CollectionOrderPresenter extends BasePresenter<CollectionOrderContract.View> implements CollectionOrderContract.Presenter {


    @Override
    public void getCollectionOrders() {

        // Showing the indicator before the request pairs with the hideLoadingIndicator call in
        // each of the three callbacks.
        getView().showLoadingIndicator();

        ApiRequestHandler.getCollectionHistory(new Request.RequestDelegate<CollectionsHistoryResponseData>() {
            @Override
            public void onSuccess(CollectionsHistoryResponseData historyResponseData) {
                // Both branches touch the view only while it is still attached; a null response
                // hides the indicator and shows the generic message instead.
                if (isViewAttached()) {
                    if (historyResponseData != null) {
                        getView().showCollectionOrders(historyResponseData);
                        getView().hideLoadingIndicator();

                    } else {
                        getView().hideLoadingIndicator();
                        getView().showMessage(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onError(ErrorResponseData errorData) {
                // Hides the indicator first and then passes the server's error payload to the view
                // to interpret.
                getView().hideLoadingIndicator();
                getView().handleError(errorData);
            }

            @Override
            public void onFailed(Throwable error) {
                // The Throwable itself is not shown; the user sees only the generic message.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });


    }

    @Override
    public void getRtbOrder(String userCollectionId) {
        getView().showLoadingIndicator();


        // The collection id is passed to the request unchanged.
        ApiRequestHandler.getReturnRequest(userCollectionId, new Request.RequestDelegate<CollectionReturnData>() {
            @Override
            public void onSuccess(CollectionReturnData returnData) {
                // Only showReturnData is guarded by isViewAttached; hideLoadingIndicator runs
                // whether or not the view is attached.
                if (isViewAttached())
                    getView().showReturnData(returnData);
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorData) {
                getView().hideLoadingIndicator();
                getView().handleError(errorData);
            }

            @Override
            public void onFailed(Throwable error) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void inhitiateReturn(JsonObject jsonObject) {
        getView().showLoadingIndicator();

        // The JSON body is built by the caller and forwarded as is.
        ApiRequestHandler.inhitiateReturn(jsonObject, new Request.RequestDelegate<InhitiateReturnData>() {
            @Override
            public void onSuccess(InhitiateReturnData returnData) {
                // As in getRtbOrder, the attachment check covers only the show call, not the
                // indicator call after it.
                if (isViewAttached())
                    getView().showReturnStatus(returnData);
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorData) {
                getView().hideLoadingIndicator();
                getView().handleError(errorData);
            }

            @Override
            public void onFailed(Throwable error) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }
}
