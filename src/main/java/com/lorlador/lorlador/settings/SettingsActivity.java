/*
 * Opens profile settings in its own activity, which callers start for a result, and reports
 * through hasToolbar that the activity has no toolbar.
 */
package com.lorlador.lorlador.settings;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.settings.screen.ProfileSettingsScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class SettingsActivity extends AppScreenActivity {

    public static void launch(Activity activity) {
        // Request code 1 lets the caller's onActivityResult tell this result apart from other
        // launches, such as the mobile number update started with code 3.
        activity.startActivityForResult(getLaunchIntent(activity), 1);
    }

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, SettingsActivity.class);
    }

    @Override
    public AppScreen getFragment() {
        return new ProfileSettingsScreen();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
