// Stands in for Twilio Video (com.twilio:video-android, not served): a room error.
package com.twilio.video;

public class TwilioException extends Exception {
    public TwilioException(String message) {
        super(message);
    }
}
