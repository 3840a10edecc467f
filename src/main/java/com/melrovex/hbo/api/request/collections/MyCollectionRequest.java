package com.melrovex.hbo.api.request.collections;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class MyCollectionRequest extends Request<CollectionsResponseData> {

    HashMap<String, String> userType;

    public MyCollectionRequest(HashMap<String, String> userType ,RequestDelegate<CollectionsResponseData> delegate) {
        super(delegate);
        this.userType=userType;

    }

    @Override
    protected Call<CollectionsResponseData> generateApiCall() {
        AuthApi api =  ApiClient.createAuthorizationService(AuthApi.class);
        // A null map means no type filter, so getMyCollections is called. Any non-null map, even
        // an empty one, takes the filtered call.
        if(userType!=null)
        return api.getMyCollectionsByType(userType);
        else
            return api.getMyCollections();
    }
}
