package com.melrovex.hbo.presentation.helpers.exceptions;

/**
 * Exception that takes over the stack trace of the given exception
 */
public class ApiException extends Exception {

  /**
   * Copies only the stack trace; message and cause stay null.
   */
  public ApiException(Exception e) {
    setStackTrace(e.getStackTrace());
  }
}
