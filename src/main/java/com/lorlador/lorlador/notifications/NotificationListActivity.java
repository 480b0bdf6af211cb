/*
 * Hosts the notification list. launch starts this activity for a result with request code 1.
 * onCreateContent lays the activity out full screen with resize handling, then hands a new
 * NotificationListScreen to Transition as the first screen. That screen is placed in the container
 * named by getMainContainerId.
 */
package com.lorlador.lorlador.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.notifications.screen.NotificationListScreen;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.ActivityUtil;

public class NotificationListActivity extends AppActivity implements Transition.Container {

    public static void launch(Activity activity) {
        activity.startActivityForResult(getLaunchIntent(activity), 1);
    }

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, NotificationListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));
        // savedInstanceState is not consulted, so a fresh initial screen is installed on every
        // creation, including after the activity is recreated.
        Transition.initialScreen(this, getFragment());
    }

    public AppScreen getFragment() {
        // Public and overridable, so a subclass can supply a different first screen. Each call
        // creates a new instance.
        return new NotificationListScreen();
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }
}
