/*
 * A VolleyError subclass with no logic of its own; each constructor hands its response or cause to
 * the matching VolleyError constructor, or takes neither.
 */
package com.melrovex.hbo.presentation.helpers.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * handles no content error
 */
public class NoContentError extends VolleyError {

  public NoContentError() {}

  public NoContentError(final NetworkResponse response) {
    super(response);
  }

  public NoContentError(final Throwable cause) {
    super(cause);
  }

}
