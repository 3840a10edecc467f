/*
 * Sends a createCustomBag call on the authorized AuthApi client, carrying the CustomBagRequestData
 * given at construction.
 */
package com.melrovex.hbo.api.request.customBag;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class CustomBagCreateRequest extends Request<ResponseData> {

  /**
   * Held as passed in and read only when generateApiCall runs, so changes the caller makes to this
   * object before then reach the createCustomBag call.
   */
  CustomBagRequestData reqData;

  public CustomBagCreateRequest(CustomBagRequestData reqData, RequestDelegate<ResponseData> delegate) {
    super(delegate);
    this.reqData = reqData;
  }

  @Override
  protected Call<ResponseData> generateApiCall() {
    return ApiClient.createAuthorizationService(AuthApi.class).createCustomBag(reqData);
  }
}
