package com.lorlador.lorlador.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * Obtains the device id.
     *
     * @return The device id.
     */
    public static String getDeviceID(Context context) {
        // Reads Settings.Secure.ANDROID_ID.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
