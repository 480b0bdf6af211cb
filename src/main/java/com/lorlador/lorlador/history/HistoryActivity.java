/*
 * Opens the history screen as its own activity. Callers start it with launch or build the intent
 * with getLaunchIntent, the base activity hosts the screen from getFragment, and once the base
 * content exists the main container is handed to ActivityUtil.renderAsFullscreenAdjustResize.
 */
package com.lorlador.lorlador.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.history.screen.HistoryScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class HistoryActivity extends AppScreenActivity {

    public static void launch(Activity activity) {
        // Started for a result, so the calling activity's onActivityResult receives the outcome
        // under request code 1.
        activity.startActivityForResult(getLaunchIntent(activity), 1);
    }

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, HistoryActivity.class);
    }

    @Override public AppScreen getFragment() {
        // Each call builds a new HistoryScreen instance.
        return new HistoryScreen();
    }

    @Override public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
    }

}
