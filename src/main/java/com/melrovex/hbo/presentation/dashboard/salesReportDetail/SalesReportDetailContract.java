package com.melrovex.hbo.presentation.dashboard.salesReportDetail;

import com.melrovex.hbo.api.request.salesReportDetail.SalesReportDetailResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class SalesReportDetailContract {

  /**
   * View for the sales report detail screen
   */
  public interface View extends BaseView {
    /**
     * Receives the whole response; the view reads the report id and the detail lines from it.
     */
    void setData(SalesReportDetailResponseData data);
  }

  /**
   * Presenter for the sales report detail screen
   */
  public interface Presenter {
    void getSalesReportDetail(String salesId);
  }
}
