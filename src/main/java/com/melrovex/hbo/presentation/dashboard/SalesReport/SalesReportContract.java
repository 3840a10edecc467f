/*
 * Declares both sides of the sales report screen. The presenter fetches the report when
 * getSalesReport is called, and the view receives either the report data or an error response to
 * display.
 */
package com.melrovex.hbo.presentation.dashboard.SalesReport;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.salesReport.SalesReportResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class SalesReportContract {
    public interface View extends BaseView {

        void shoSalesReport(SalesReportResponseData salesReportResponseData);

        void handleError(ErrorResponseData errorResponseData);
    }


    public interface Presenter{
        void getSalesReport();
    }


}
