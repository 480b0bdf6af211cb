/*
 * Opens the health checker screen in a full-height activity with no toolbar. Callers either use
 * launch or start the intent from getLaunchIntent themselves. getFragment gives the
 * AppScreenActivity base a new HealthCheckerScreen, and onCreateContent stretches the main
 * container after the base has set up.
 */
package com.lorlador.lorlador.corporate_health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorlador.lorlador.corporate_health.screen.HealthCheckerScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class HealthCheckerActivity extends AppScreenActivity {

    /**
     * Wraps getLaunchIntent and starts the activity at once from the given activity, with no
     * extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(getLaunchIntent(activity));
    }

    /**
     * Takes an Activity rather than a plain Context, so it can only be called from another
     * activity.
     */
    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, HealthCheckerActivity.class);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The base content is created before the container is fetched.
        super.onCreateContent(savedInstanceState);

        final ViewGroup contentView = getMainContainerView();

        /** Render the activity to consume the whole height */
        ActivityUtil.renderAsFullscreenAdjustResize(this, contentView);
    }

    @Override
    public AppScreen getFragment() {
        // The screen takes no arguments, so nothing is read from the intent.
        return HealthCheckerScreen.newInstance();
    }

    @Override
    public boolean hasToolbar() {
        // Keeps the screen free of a toolbar so it can use the full height.
        return false;
    }
}
