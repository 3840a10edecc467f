/*
 * Checked exception that copies the stack trace of the exception it is built from, but not its
 * message or cause.
 */
package com.melrovex.hbo.presentation.helpers.exceptions;

/**
 * Handles null pricing exception
 */
public class PriceNullException extends Exception {
  public PriceNullException(Exception e) {
    setStackTrace(e.getStackTrace());
  }
}
