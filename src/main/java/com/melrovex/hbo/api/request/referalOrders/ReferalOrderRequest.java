/*
 * Fetches referral orders with no parameters. generateApiCall calls getReferalOrders on the
 * authorization service, and the reply goes to the delegate.
 */
package com.melrovex.hbo.api.request.referalOrders;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class ReferalOrderRequest extends Request<ReferalOrderResponseData> {
    public ReferalOrderRequest(RequestDelegate<ReferalOrderResponseData> delegate) {
        super(delegate);
    }

    @Override
    protected Call<ReferalOrderResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getReferalOrders();
    }
}
