// Stands in for Twilio Voice (com.twilio:voice-android, not served): a registration error.
package com.twilio.voice;

public class RegistrationException extends Exception {
    public RegistrationException(String message) {
        super(message);
    }
}
