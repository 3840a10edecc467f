/*
 * Response type for the register call, adding nothing to ResponseData.
 */
package com.melrovex.hbo.api.request.register;

import com.melrovex.hbo.api.request.base.ResponseData;

public class RegisterResponseData extends ResponseData {
}
