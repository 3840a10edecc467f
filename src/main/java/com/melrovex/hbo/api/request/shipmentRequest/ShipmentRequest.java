/*
 * Builds the shipment-detail call. The string map passed in goes to AuthApi.getShipmentData
 * through createAuthorizationService, and the JSON result is parsed into ShipmentDetailsData.
 */
package com.melrovex.hbo.api.request.shipmentRequest;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import java.util.HashMap;

import retrofit2.Call;

public class ShipmentRequest extends Request<ShipmentDetailsData> {

    /**
     * Despite the name, this map is sent as given as the call's only argument. It is neither
     * copied nor checked.
     */
    private HashMap<String, String> mUserData;

    public ShipmentRequest(HashMap<String, String> data, RequestDelegate<ShipmentDetailsData> delegate) {
        super(delegate);
        mUserData=data;
    }

    @Override
    protected Call<ShipmentDetailsData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).getShipmentData(mUserData);
    }
}
