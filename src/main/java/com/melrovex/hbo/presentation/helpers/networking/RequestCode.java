package com.melrovex.hbo.presentation.helpers.networking;

/**
 * HTTP status codes as int constants for comparison with a response's statusCode.
 */
public class RequestCode {
    public static final int RESPONSE_OK = 200;
    public static final int NO_RESPONSE = 202;     // request processed, but nothing returned
    public static final int BAD_REQUEST = 400;     // invalid syntax
    public static final int AUTHORIZATION_FAIL = 401; // request for authorization
    public static final int FORBIDDEN = 403;       // server understood the request,
    // but is still refusing to fulfill it.
    public static final int PAGE_NOT_FOUND = 404;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int SERVER_TEMPORALY_OVERLOADED = 502;
    public static final int TIMEOUT = 503;

}
