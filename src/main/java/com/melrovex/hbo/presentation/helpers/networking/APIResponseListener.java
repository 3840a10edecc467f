/*
 * Callback pair for an API call: a typed result, or an error string.
 */
package com.melrovex.hbo.presentation.helpers.networking;

public interface APIResponseListener<T>  {

    void onSuccessResponse(T t);

    void onResponseError(String error);

}
