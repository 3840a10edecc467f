package com.melrovex.hbo.presentation.helpers.listener;

/**
 * read the Sms Data
 */
public interface SmsListener {

    /**
     * Called once for each received message, with its text.
     */
    void messageReceived(String messageText);
}
