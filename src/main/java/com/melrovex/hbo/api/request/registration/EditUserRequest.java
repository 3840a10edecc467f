/*
 * Wraps the user-edit call. The constructor keeps the RequestData and the delegate, and
 * generateApiCall turns them into a Retrofit Call to AuthApi.editUser without executing it.
 */
package com.melrovex.hbo.api.request.registration;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.BasicResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.RequestData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class EditUserRequest extends Request<BasicResponseData> {

    /**
     * Only the reference is kept, not a copy, so changes the caller makes before generateApiCall
     * runs are part of the edit.
     */
    private RequestData mUser;

    public EditUserRequest(RequestData user,RequestDelegate<BasicResponseData> delegate) {
        super(delegate);
        mUser=user;
    }

    @Override
    protected Call<BasicResponseData> generateApiCall() {
        // This uses createAuthorizationService, as the sales, search, shipment and wallet requests
        // do, while registration uses createService.
        return ApiClient.createAuthorizationService(AuthApi.class)
                .editUser(mUser);
    }
}
