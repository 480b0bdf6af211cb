/*
 * Sets up a full-height activity with no toolbar for ongoing services. Unlike the other activities
 * in this package, it gives the AppScreenActivity base no screen instance. Only the container
 * rendering in onCreateContent is set up here.
 */
package com.lorlador.lorlador.corporate_health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class OnGoingServicesActivity extends AppScreenActivity {

    /**
     * Builds a plain explicit intent. No launch helper or extras exist for this activity.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, OnGoingServicesActivity.class);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Base setup runs before the container is resized.
        super.onCreateContent(savedInstanceState);

        final ViewGroup contentView = getMainContainerView();

        /** Render the activity to consume the whole height */
        ActivityUtil.renderAsFullscreenAdjustResize(this, contentView);
    }

    @Override
    public AppScreen getFragment() {
        // Returns null instead of an AppScreen, so this class supplies no screen of its own.
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
