/*
 * Builds the mobile-number validation call from a caller-supplied string map, returning a Call
 * typed to BasicResponseData, the same result type the user-edit request uses.
 */
package com.melrovex.hbo.api.request.registration;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.BasicResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class ValidateMobileRequest extends Request<BasicResponseData>{

    /**
     * The map is stored by reference and sent as given, so its keys and values must already match
     * what validateMobileNo expects.
     */
    private HashMap<String,String> mMobileNo;

    public ValidateMobileRequest(HashMap<String,String> mobileNo,RequestDelegate<BasicResponseData> delegate) {
        super(delegate);
        this.mMobileNo=mobileNo;
    }

    @Override
    protected Call<BasicResponseData> generateApiCall() {
        // Nothing is checked here, and an empty or null map is passed through as it is.
        return ApiClient.createService(AuthApi.class)
                .validateMobileNo(mMobileNo);
    }
}
