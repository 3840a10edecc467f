/*
 * Builds a parameterless sales report call through createAuthorizationService. Each
 * generateApiCall invocation creates a new Call to AuthApi.getSalesReport, and its result is typed
 * to SalesReportResponseData.
 */
package com.melrovex.hbo.api.request.salesReport;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class SalesReportRequest extends Request<SalesReportResponseData> {

    public SalesReportRequest(RequestDelegate<SalesReportResponseData> delegate) {
        super(delegate);
    }

    @Override
    protected Call<SalesReportResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class)
                .getSalesReport();
    }
}
