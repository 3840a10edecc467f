/*
 * Loads a sales report's details for the view. It shows the loading indicator and requests the
 * report by id. On every outcome it hides the indicator, then either passes the response to
 * setData or shows a generic error message. Error responses and transport failures are handled the
 * same way.
 */
package com.melrovex.hbo.presentation.dashboard.salesReportDetail;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.salesReportDetail.SalesReportDetailResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class SalesReportDetailPresenter extends BasePresenter<SalesReportDetailContract.View>
    implements SalesReportDetailContract.Presenter {

  @Override public void getSalesReportDetail(String salesId) {
      // Shown before the request so that each callback below can hide it.
      getView().showLoadingIndicator();
      ApiRequestHandler.getSalesreportDetails(salesId, new Request.RequestDelegate<SalesReportDetailResponseData>() {
      @Override public void onSuccess(SalesReportDetailResponseData data) {
          getView().hideLoadingIndicator();
          getView().setData(data);
      }

      @Override public void onError(ErrorResponseData errorResponseData) {
          getView().hideLoadingIndicator();
          getView().showMessage(R.string.something_went_wrong);
      }

      // The Throwable is never shown to the user. The user gets the same message as for an error
      // response.
      @Override public void onFailed(Throwable t) {
          getView().hideLoadingIndicator();
          getView().showMessage(R.string.something_went_wrong);
      }
    });
  }
}
