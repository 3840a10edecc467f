/*
 * Builds the wallet-detail call. The string map given at construction goes unchanged to
 * AuthApi.getWalletDetail through createAuthorizationService, and the result is typed to
 * WalletResponseData.
 */
package com.melrovex.hbo.api.request.wallet;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class WalletRequest extends Request<WalletResponseData> {


    /**
     * This field is package-private and holds the caller's map itself, not a copy.
     */
    HashMap<String, String> reqData;

    public WalletRequest(HashMap<String, String> data, RequestDelegate<WalletResponseData> delegate) {
        super(delegate);
        reqData = data;
    }

    @Override
    protected Call<WalletResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getWalletDetail(reqData);
    }
}
