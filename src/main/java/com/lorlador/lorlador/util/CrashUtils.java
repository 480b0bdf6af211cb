/*
 * Records exceptions with Firebase Crashlytics. When a message is given, the original exception is
 * wrapped as the cause of a new Exception that carries the message.
 */
package com.lorlador.lorlador.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashUtils {

    public static void logException(Throwable exception) {
        logException(exception, null);
    }

    public static void logException(Throwable exception, String message) {
        if (message == null) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception(message, exception));
        }
    }

}
