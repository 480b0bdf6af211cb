package com.lorlador.lorlador.util;

import android.util.Log;

/**
 * Logcat output tagged with the caller's class name.
 */
public final class Logger {

    private Logger() {
    }

    public static void logDebug(Class<?> source, String message) {
        Log.d(source.getSimpleName(), String.valueOf(message));
    }

    public static void logError(Class<?> source, String message) {
        Log.e(source.getSimpleName(), String.valueOf(message));
    }
}
