/*
 * Shows the corporate event screen in an activity with no toolbar that fills the whole window
 * height. getFragment hands the AppScreenActivity base a new CorporateEventScreen. onCreateContent
 * lets the base build its content first, and then sets the main container to render full screen
 * with resize.
 */
package com.lorlador.lorlador.corporate_health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorlador.lorlador.corporate_health.screen.CorporateEventScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class CorporateEventActivity extends AppScreenActivity {

    /**
     * Builds an explicit intent with no extras. Callers start the activity themselves.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CorporateEventActivity.class);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The base setup runs before the main container is fetched and resized.
        super.onCreateContent(savedInstanceState);

        final ViewGroup contentView = getMainContainerView();

        /** Render the activity to consume the whole height */
        ActivityUtil.renderAsFullscreenAdjustResize(this, contentView);
    }

    @Override
    public AppScreen getFragment() {
        // Each call builds a new screen, and the screen takes no arguments.
        return CorporateEventScreen.newInstance();
    }

    @Override
    public boolean hasToolbar() {
        // No toolbar, which matches the full-height rendering set up in onCreateContent.
        return false;
    }
}
