// Stands in for firebase-crashlytics' FirebaseCrashlytics (not served): records nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }

    public boolean didCrashOnPreviousExecution() {
        return false;
    }
}
