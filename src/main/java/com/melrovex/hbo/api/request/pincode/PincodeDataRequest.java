/*
 * Looks up address data for a pincode. The caller's map is passed as the parameters of
 * getPincodeData, and the reply is parsed as AddressFromPinCode.
 */
package com.melrovex.hbo.api.request.pincode;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;
import com.melrovex.hbo.presentation.Login.address.addresspojo.AddressFromPinCode;

import java.util.HashMap;

import retrofit2.Call;

public class PincodeDataRequest extends Request<AddressFromPinCode> {

    HashMap<String, String> hashMap;

    public PincodeDataRequest(HashMap<String, String> hashMap, RequestDelegate<AddressFromPinCode> delegate) {
        super(delegate);
        this.hashMap = hashMap;
    }

    @Override
    protected Call<AddressFromPinCode> generateApiCall() {
        // Built with createService rather than createAuthorizationService, so this request goes
        // out on that service.
        return ApiClient.createService(AuthApi.class).getPincodeData(hashMap);
    }
}
