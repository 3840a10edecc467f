/*
 * Login response type that adds nothing to ResponseData, so the login call has its own named type.
 */
package com.melrovex.hbo.api.request.login;

import com.melrovex.hbo.api.request.base.ResponseData;

public class LoginResponseData extends ResponseData {
}
