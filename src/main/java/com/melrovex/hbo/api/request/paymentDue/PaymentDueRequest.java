/*
 * Fetches the payment due. The caller's map goes unchanged to getPaymentDue on the authorization
 * service, and the reply is parsed as PaymentDueResponseData.
 */
package com.melrovex.hbo.api.request.paymentDue;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class PaymentDueRequest extends Request<PaymentDueResponseData> {

    /**
     * Held by reference, so entries changed before the call is built are sent.
     */
    HashMap<String,String> reqData;

    public PaymentDueRequest(HashMap<String,String> reqData,RequestDelegate<PaymentDueResponseData> delegate) {
        super(delegate);
        this.reqData=reqData;
    }

    @Override
    protected Call<PaymentDueResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getPaymentDue(reqData);
    }
}
