/*
 * Runs the sales screen's three network requests through ApiRequestHandler and reports the outcome
 * to the view. Each method shows the loading indicator before its request, and each callback hides
 * it again only while the view is still attached, so responses that arrive after detachment are
 * dropped. A successful return or customer edit calls getSalesData, which shows the indicator
 * again and fetches the full list afresh.
 */
package com.melrovex.hbo.presentation.dashboard.mySales;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.customerDetails.CustomerData;
import com.melrovex.hbo.api.request.mysales.SalesDetailResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class SalesPresenter extends BasePresenter<SalesContract.View> implements SalesContract.Presenter {

  @Override
  public void getSalesData() {
    // getView() is used without an attachment check before the request, so callers must invoke
    // these methods while a view is attached.
    getView().showLoadingIndicator();
    ApiRequestHandler.getMySalesDetails(new Request.RequestDelegate<SalesDetailResponseData>() {
      @Override
      public void onSuccess(SalesDetailResponseData data) {
        // Success reaches the view only when the response is non-null and the view is still
        // attached; a null response only hides the loading indicator.
        if (data != null && isViewAttached()) {
          getView().loadSalesDetails(data);
          getView().hideLoadingIndicator();
        } else if (isViewAttached()) {
          getView().hideLoadingIndicator();
        }
      }

      @Override
      public void onError(ErrorResponseData data) {
        if (!isViewAttached()) return;
        // The view decides whether the error becomes a toast or goes to the host activity's
        // ErrorListener.
        getView().handleError(data);
        getView().hideLoadingIndicator();
      }

      @Override
      public void onFailed(Throwable err) {
        if (!isViewAttached()) return;
        getView().hideLoadingIndicator();
        // Failures with no server response, such as transport errors, get a generic try-again
        // message rather than going through handleError.
        getView().showMessage(R.string.error_try_again);
      }
    });
  }

  @Override
  public void markAsReturn(String entityId,String collectionId,String transactionId) {
    getView().showLoadingIndicator();
    ApiRequestHandler.markAsReturn(entityId,collectionId,transactionId, new Request.RequestDelegate<ResponseData>() {
      @Override
      public void onSuccess(ResponseData data) {
        if (!isViewAttached()) return;
        // Reloading refreshes the list so the returned sale shows its new state.
        getSalesData();
        getView().showMessage(R.string.return_success);
        getView().hideLoadingIndicator();
      }

      @Override
      public void onError(ErrorResponseData data) {
        // Error data is not passed to handleError here, so an authorization failure on this action
        // shows only the generic message, unlike in getSalesData.
        if (!isViewAttached()) return;
        getView().hideLoadingIndicator();
        getView().showMessage(R.string.something_went_wrong);
      }

      @Override
      public void onFailed(Throwable err) {
        if (!isViewAttached()) return;
        getView().hideLoadingIndicator();
        getView().showMessage(R.string.something_went_wrong);
      }
    });
  }

  @Override
  public void editCustomerInfo(CustomerData customer) {
    getView().showLoadingIndicator();
    ApiRequestHandler.editCustomerDetail(customer, new Request.RequestDelegate<ResponseData>() {
      @Override
      public void onSuccess(ResponseData data) {
        if (!isViewAttached()) return;
        // Reloading brings in the edited customer details for display.
        getSalesData();
        getView().showMessage(R.string.customer_info_added);
        getView().hideLoadingIndicator();
      }

      @Override
      public void onError(ErrorResponseData data) {
        if (!isViewAttached()) return;
        getView().hideLoadingIndicator();
        getView().showMessage(R.string.something_went_wrong);
      }

      @Override
      public void onFailed(Throwable err) {
        if (!isViewAttached()) return;
        getView().hideLoadingIndicator();
        getView().showMessage(R.string.something_went_wrong);
      }
    });
  }
}
