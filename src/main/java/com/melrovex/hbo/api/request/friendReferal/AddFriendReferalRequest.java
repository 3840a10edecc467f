/*
 * Submits a referred friend through setReferedUser on the authorized AuthApi client. It sends the
 * caller's string map and types the reply as AddFriendReferalResponseData.
 */
package com.melrovex.hbo.api.request.friendReferal;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class AddFriendReferalRequest extends Request<AddFriendReferalResponseData> {

    /**
     * Private and assigned once in the constructor; the map is forwarded unchanged, with no key
     * checks, when generateApiCall builds the call.
     */
    private HashMap<String, String> referFriendData;

    public AddFriendReferalRequest(HashMap<String, String> referFriendData, RequestDelegate<AddFriendReferalResponseData> delegate) {
        super(delegate);
        this.referFriendData = referFriendData;
    }

    @Override
    protected Call<AddFriendReferalResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).setReferedUser(referFriendData);
    }
}
