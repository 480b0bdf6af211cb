// Stands in for Twilio Voice (com.twilio:voice-android, not served): told how a registration ended.
package com.twilio.voice;

public interface RegistrationListener {
    void onRegistered(String accessToken, String fcmToken);

    void onError(RegistrationException exception, String accessToken, String fcmToken);
}
