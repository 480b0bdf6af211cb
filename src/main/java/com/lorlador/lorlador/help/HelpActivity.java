/*
 * Starts the help screen inside an AppScreenActivity.
 */
package com.lorlador.lorlador.help;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.help.screen.HelpScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class HelpActivity extends AppScreenActivity {
    /**
     * Uses request code 1, so the caller's onActivityResult gets this activity's outcome under
     * that code.
     */
    public static void launch(Activity activity) {
        activity.startActivityForResult(getLaunchIntent(activity), 1);
    }

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, HelpActivity.class);
    }

    /**
     * Returns a new HelpScreen on each call.
     */
    @Override
    public AppScreen getFragment() {
        return new HelpScreen();
    }
}
