// Stands in for Twilio Voice (com.twilio:voice-android, not served): a call error.
package com.twilio.voice;

public class CallException extends Exception {
    private final int errorCode;

    public CallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
