package com.lorlador.lorlador.call.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * The call sounds: a short tone when connecting or disconnecting, and a repeating ring while a
 * call comes in. Tones come from the platform, so no sound files are needed.
 */
class SoundPoolManager {

    private static final int RING_INTERVAL_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ToneGenerator toneGenerator;
    private boolean ringing;
    private final Runnable ringRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ringing) {
                return;
            }
            play(ToneGenerator.TONE_SUP_RINGTONE, 1000);
            handler.postDelayed(this, RING_INTERVAL_MS);
        }
    };

    SoundPoolManager(Context context) {
        // The platform tones need no resources from the context.
    }

    void playConnecting() {
        play(ToneGenerator.TONE_PROP_BEEP, 200);
    }

    void playDisconnect() {
        play(ToneGenerator.TONE_PROP_BEEP2, 300);
    }

    void playRinging() {
        if (ringing) {
            return;
        }
        ringing = true;
        ringRunnable.run();
    }

    void stopRinging() {
        ringing = false;
        handler.removeCallbacks(ringRunnable);
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    private void play(int tone, int durationMs) {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            }
            toneGenerator.startTone(tone, durationMs);
        } catch (RuntimeException e) {
            // No audio output available; the call goes on silently.
        }
    }
}
