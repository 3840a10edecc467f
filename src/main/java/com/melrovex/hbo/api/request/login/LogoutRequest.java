/*
 * Builds a logout call on the authorized AuthApi client; it takes no parameters and types the
 * reply as a String array.
 */
package com.melrovex.hbo.api.request.login;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class LogoutRequest extends Request<String[]> {

  public LogoutRequest(RequestDelegate<String[]> delegate) {
    super(delegate);
  }

  @Override
  protected Call<String[]> generateApiCall() {
    return ApiClient.createAuthorizationService(AuthApi.class).logout();
  }
}
