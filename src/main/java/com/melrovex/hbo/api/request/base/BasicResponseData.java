package com.melrovex.hbo.api.request.base;

/**
 * A reply whose payload nobody reads.
 */
public class BasicResponseData extends ResponseData {
}
