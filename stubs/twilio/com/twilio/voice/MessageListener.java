// Stands in for Twilio Voice (com.twilio:voice-android, not served): told of a call invite, or its cancel, found in a push message.
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException);
}
