package com.lorlador.lorlador.providers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.providers.screen.ProviderProfileScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

/**
 * Presents the provider profile at a different entry point.
 */
public class ProviderActivity extends AppScreenActivity {

    /**
     * @param context   context
     * @return Returns the intent that launches this activity.
     */
    public static Intent getLaunchIntent(Activity context) {
        Intent intent = new Intent(context, ProviderActivity.class);
        return intent;
    }

    /**
     * Starts this activity with the intent from {@link #getLaunchIntent(Activity)}.
     * @param context   context
     */
    public static void launch(Activity context) {
        Intent intent = getLaunchIntent(context);
        // Started from the given activity, so the new activity joins that activity's task.
        context.startActivity(intent);
    }

    @Override
    public AppScreen getFragment() {
        // Always built with null, so this entry point never hands a value to the profile screen.
        return ProviderProfileScreen.newInstance(null);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Runs after super so the fullscreen adjust-resize setup applies to the main container
        // created by the base content.
        ActivityUtil.renderAsFullscreenAdjustResize(this, this.getMainContainerView());
    }

}
