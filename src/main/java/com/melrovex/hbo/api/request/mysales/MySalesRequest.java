/*
 * Fetches the user's sales with no parameters. generateApiCall calls getMySales on the
 * authorization service, and the parsed SalesDetailResponseData goes to the delegate.
 */
package com.melrovex.hbo.api.request.mysales;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class MySalesRequest extends Request<SalesDetailResponseData> {
    public MySalesRequest(RequestDelegate<SalesDetailResponseData> delegate) {
        super(delegate);
    }

    @Override
    protected Call<SalesDetailResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getMySales();
    }
}
