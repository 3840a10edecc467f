/*
 * Requests a payment token by sending a CustomAmoutData payload to AuthApi's getPaymentToken
 * endpoint through the authorized service; execute runs it and the delegate receives
 * GetPaymentTokenData.
 */
package com.melrovex.hbo.api.request.PaymentGateway;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class GetPaymentToken extends Request<GetPaymentTokenData> {
    /**
     * Stored by reference and read only when execute builds the call, so changes made to it before
     * then are sent.
     */
    CustomAmoutData reqData;
    public GetPaymentToken(CustomAmoutData reqData, RequestDelegate<GetPaymentTokenData> mRequestDelegate) {
        super(mRequestDelegate);
        this.reqData = reqData;
    }

    @Override
    protected Call<GetPaymentTokenData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getPaymentToken(reqData);
    }
}
