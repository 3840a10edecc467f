package com.melrovex.hbo.presentation.helpers.exceptions;

/**
 * handles custom span error
 */
public class SpanException extends Exception {

}
