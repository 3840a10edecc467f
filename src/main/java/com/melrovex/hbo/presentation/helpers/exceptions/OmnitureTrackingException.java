package com.melrovex.hbo.presentation.helpers.exceptions;

/**
 * Handles all omniture tracking exception
 */
public class OmnitureTrackingException extends Exception {

}
