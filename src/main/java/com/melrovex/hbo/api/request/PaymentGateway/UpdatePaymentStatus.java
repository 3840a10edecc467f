/*
 * Sends a raw Gson JsonObject to AuthApi's updatePaymentStatus endpoint, so the caller decides
 * every field of the body; the base Request enqueues it on execute and returns
 * GetPaymentUpdateStatus to the delegate.
 */
package com.melrovex.hbo.api.request.PaymentGateway;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class UpdatePaymentStatus extends Request<GetPaymentUpdateStatus> {
    JsonObject reqData;
    public UpdatePaymentStatus(JsonObject reqData, RequestDelegate<GetPaymentUpdateStatus> mRequestDelegate) {
        super(mRequestDelegate);
        this.reqData = reqData;
    }

    @Override
    protected Call<GetPaymentUpdateStatus> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).updatePaymentStatus(reqData);
    }
}
