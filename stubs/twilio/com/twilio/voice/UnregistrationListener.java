// Stands in for Twilio Voice (com.twilio:voice-android, not served): told how an unregistration ended.
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);

    void onError(RegistrationException exception, String accessToken, String fcmToken);
}
