/*
 * Builds the sales-report detail call. The string map given at construction goes unchanged to
 * AuthApi.getSalesReportDetail through createAuthorizationService, and the result is typed to
 * SalesReportDetailResponseData.
 */
package com.melrovex.hbo.api.request.salesReportDetail;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class SalesReportDetailRequest extends Request<SalesReportDetailResponseData> {

    /**
     * This field is package-private, not private, so other classes in this package can read or
     * replace the map before the call is built.
     */
    HashMap<String,String> reqData;
    public SalesReportDetailRequest( HashMap<String,String> data,RequestDelegate<SalesReportDetailResponseData> delegate) {
        super(delegate);
        reqData=data;
    }

    @Override
    protected Call<SalesReportDetailResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getSalesReportDetail(reqData);
    }
}
