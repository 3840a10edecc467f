/*
 * Builds the call that fetches config data. It picks an authorized or a plain AuthApi client
 * depending on whether SessionManager holds a token, and only hands the delegate to the base
 * Request.
 */
package com.melrovex.hbo.api.request.config;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;

import retrofit2.Call;

public class ConfigRequest extends Request<ConfigData> {

	public ConfigRequest(RequestDelegate<ConfigData> delegate) {
		super(delegate);
	}

	@Override
	protected Call<ConfigData> generateApiCall() {
		AuthApi authService;
		// Only a null token selects createService; any non-null token, even an empty string, goes
		// through createAuthorizationService.
		if (SessionManager.getInstance().getToken() != null) {
			authService = ApiClient.createAuthorizationService(AuthApi.class);
		} else {
			authService = ApiClient.createService(AuthApi.class);
		}

		return authService.getConfigData();
	}
}
