package com.lorlador.lorlador.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorlador.lorlador.util.Logger;

/**
 * Launch activity: runs the one-time initialization, shows the splash and then hands over to
 * runMainActivity.
 */
public abstract class AppSplashActivity extends AppActivity {

    // Once per process: later launches skip performInitialization.
    private static boolean initialized = false;

    public boolean shouldCheckGooglePlayServices() {
        return false;
    }

    /**
     * Whether the splash shows again when the app was already initialized in this process;
     * otherwise the main activity runs straight away.
     */
    public boolean shouldRedisplayAfterInitialization() {
        return false;
    }

    /**
     * One-time work before the splash is processed.
     */
    public void performInitialization() {

    }

    /**
     * Work done while the splash shows.
     */
    public void processSplashScreen() {

    }

    public abstract void runMainActivity();

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        if (shouldCheckGooglePlayServices()) {
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            if (result != ConnectionResult.SUCCESS) {
                // The app runs on without them; features that need them check again.
                Logger.logError(getClass(), "Google Play services unavailable: " + result);
            }
        }

        if (initialized && !shouldRedisplayAfterInitialization()) {
            runMainActivity();
            return;
        }
        if (!initialized) {
            performInitialization();
            initialized = true;
        }
        // Posted so the splash draws once before the main activity starts.
        getWindow().getDecorView().post(() -> {
            if (isFinishing()) {
                return;
            }
            processSplashScreen();
            runMainActivity();
        });
    }

    @Override
    public void processIntent(Intent intent) {

    }
}
