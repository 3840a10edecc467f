/*
 * Fetches a list of payments. The caller's map is passed unchanged as the parameters of
 * getPayments on the authorization service, and no keys are added or checked here.
 */
package com.melrovex.hbo.api.request.payment;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class GetPaymentRequest extends Request<PaymentResponseData> {

    /**
     * Kept by reference, so entries changed before the call is built are sent.
     */
    HashMap<String,String> hashMap;

    public GetPaymentRequest(HashMap<String,String> hashMap,RequestDelegate<PaymentResponseData> delegate) {
        super(delegate);
        this.hashMap=hashMap;
    }

    @Override
    protected Call<PaymentResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getPayments(hashMap);
    }
}
