/*
 * Sends WhatsappRequestData to AuthApi's getCherpId endpoint through the authorized service; once
 * execute runs, the base Request hands WhatsappResponseData or an error to the delegate.
 */
package com.melrovex.hbo.api.request.Whatsapp;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class WhatsappRequest extends Request<WhatsappResponseData> {

    WhatsappRequestData requestData;

    public WhatsappRequest(WhatsappRequestData requestData, RequestDelegate<WhatsappResponseData> mRequestDelegate) {
        super(mRequestDelegate);
        this.requestData = requestData;
    }

    @Override
    protected Call<WhatsappResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getCherpId(requestData);
    }
}
