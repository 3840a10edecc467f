/*
 * Sends spot details. A map with BigInteger values is kept at construction and passed whole to
 * addSpotDetails on the authorized AuthApi, and the reply is read as ChirpResponseData.
 */
package com.melrovex.hbo.api.request.chirp;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.math.BigInteger;
import java.util.HashMap;

import retrofit2.Call;

public class AddChirpPointRequest extends Request<ChirpResponseData> {

    /**
     * Holds BigInteger values, unlike the String maps the other requests here take.
     */
    HashMap<String, BigInteger> reqData;

    public AddChirpPointRequest(HashMap<String, BigInteger> reqData ,RequestDelegate<ChirpResponseData> delegate) {
        super(delegate);
        this.reqData =  reqData;

    }

    @Override
    protected Call<ChirpResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).addSpotDetails(reqData);
    }
}
