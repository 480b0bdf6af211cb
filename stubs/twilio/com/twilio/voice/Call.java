// Stands in for Twilio Voice (com.twilio:voice-android, not served): a call. It connects locally with no media: ringing, then connected,
// each told on the main thread; disconnect ends it.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

public class Call {
    public enum State {
        CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED
    }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private State state = State.CONNECTING;
    private boolean muted;

    /**
     * Every call connects here with no media and no failure, ringing first only when asked; the
     * library can instead report onConnectFailure, or a hang-up from the far end.
     */
    Call(Listener listener, boolean ring) {
        this.listener = listener;
        if (ring) {
            handler.post(() -> {
                if (state != State.CONNECTING) return;
                state = State.RINGING;
                listener.onRinging(this);
            });
        }
        handler.post(() -> {
            if (state == State.DISCONNECTED) return;
            state = State.CONNECTED;
            listener.onConnected(this);
        });
    }

    public State getState() {
        return state;
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        state = State.DISCONNECTED;
        handler.post(() -> listener.onDisconnected(this, null));
    }
}
