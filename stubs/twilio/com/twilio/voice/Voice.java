// Stands in for Twilio Voice (com.twilio:voice-android, not served): registration always succeeds (told on the main thread), calls connect
// locally, and push data with twi_message_type "twilio.voice.call" / "twilio.voice.cancel" becomes
// an invite / a cancel (twi_call_sid; custom parameters URL-encoded in twi_params).
package com.twilio.voice;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Voice {
    public enum RegistrationChannel {
        FCM, GCM
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void register(String accessToken, RegistrationChannel channel, String fcmToken, RegistrationListener listener) {
        handler.post(() -> listener.onRegistered(accessToken, fcmToken));
    }

    public static void unregister(String accessToken, RegistrationChannel channel, String fcmToken, UnregistrationListener listener) {
        handler.post(() -> listener.onUnregistered(accessToken, fcmToken));
    }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        return new Call(listener, true);
    }

    public static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        String type = data.get("twi_message_type");
        String sid = data.get("twi_call_sid");
        if ("twilio.voice.call".equals(type)) {
            Map<String, String> params = new HashMap<>();
            String raw = data.get("twi_params");
            if (raw != null && !raw.isEmpty()) {
                Uri uri = Uri.parse("?" + raw);
                for (String name : uri.getQueryParameterNames()) {
                    params.put(name, uri.getQueryParameter(name));
                }
            }
            listener.onCallInvite(new CallInvite(sid, params));
            return true;
        }
        if ("twilio.voice.cancel".equals(type)) {
            listener.onCancelledCallInvite(new CancelledCallInvite(sid), new CallException(31603, "Call cancelled"));
            return true;
        }
        return false;
    }
}
