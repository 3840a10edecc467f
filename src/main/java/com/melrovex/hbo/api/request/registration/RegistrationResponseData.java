/*
 * Response type for the registration call, with only the ResponseData fields.
 */
package com.melrovex.hbo.api.request.registration;

import com.melrovex.hbo.api.request.base.ResponseData;

public class RegistrationResponseData extends ResponseData {
}
