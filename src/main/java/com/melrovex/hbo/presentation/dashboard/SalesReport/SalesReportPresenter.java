/*
 * Fetches the sales report through ApiRequestHandler and routes each outcome to the attached view.
 * Every callback hides the loading indicator before it delivers the report, the server's error
 * data or a fixed failure message.
 */
package com.melrovex.hbo.presentation.dashboard.SalesReport;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.salesReport.SalesReportResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class SalesReportPresenter extends BasePresenter<SalesReportContract.View>implements SalesReportContract.Presenter {
  @Override public void getSalesReport() {
    // This call has no null check, so a view must be attached whenever getSalesReport is called.
    getView().showLoadingIndicator();
    ApiRequestHandler.getSalesReport(new Request.RequestDelegate<SalesReportResponseData>() {
      @Override public void onSuccess(SalesReportResponseData result) {
        // The response arrives later, and the view may have detached in the meantime. In that case
        // the result is dropped, and so is the indicator update.
        if (getView() != null) {
          getView().hideLoadingIndicator();
          getView().shoSalesReport(result);
        }
      }

      @Override public void onError(ErrorResponseData errorResponseData) {
        if (getView() != null) {
          getView().hideLoadingIndicator();
          getView().handleError(errorResponseData);
        }
      }

      // onFailed covers failures that carry no server error object. It shows a fixed string
      // resource, whereas onError passes the server's error data on to handleError.
      @Override public void onFailed(Throwable error) {
        if (getView() != null) {
          getView().hideLoadingIndicator();
          getView().showMessage(R.string.something_went_wrong);
        }
      }
    });
  }
}
