/*
 * Callback an activity implements to receive the authorization-failure responses that
 * MySalesFragmnet passes up to it.
 */
package com.melrovex.hbo.presentation.dashboard.mySales;

import com.melrovex.hbo.api.request.base.ErrorResponseData;

public interface ErrorListener {
  void onError(ErrorResponseData responseData);
}
