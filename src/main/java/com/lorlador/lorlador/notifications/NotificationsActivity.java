/*
 * Hosts the notifications screen with the same structure as the list activity. It is started for a
 * result with request code 1, rendered full screen with resize handling, and opens a new
 * NotificationsScreen as the first screen inside the container named by getMainContainerId.
 */
package com.lorlador.lorlador.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.notifications.screen.NotificationsScreen;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.ActivityUtil;

public class NotificationsActivity extends AppActivity implements Transition.Container {

    public static void launch(Activity activity) {
        activity.startActivityForResult(getLaunchIntent(activity), 1);
    }

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, NotificationsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));
        // The initial screen is set up on each creation regardless of saved state.
        Transition.initialScreen(this, getFragment());
    }

    public AppScreen getFragment() {
        // Overridable entry point for the first screen. A new NotificationsScreen is returned on
        // every call.
        return new NotificationsScreen();
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }
}
