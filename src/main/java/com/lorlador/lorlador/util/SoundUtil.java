/*
 * Plays the device's default notification sound once through RingtoneManager, printing and
 * swallowing any failure, including a NullPointerException if getRingtone returns null.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public final class SoundUtil {

    public static void playNotificationTone(Context context) {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
