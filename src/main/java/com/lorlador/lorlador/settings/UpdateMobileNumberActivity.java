/*
 * Hosts the mobile number update screen in an activity started for a result with request code 3.
 * getIntent builds the launch intent and carries a back-button flag as an extra, and hasToolbar
 * reports no toolbar.
 */
package com.lorlador.lorlador.settings;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.settings.screen.UpdateMobileNumberScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Update mobile number activity used to request an update for mobile number
 */
public class UpdateMobileNumberActivity extends AppScreenActivity {

    public static Intent getIntent(Activity activity, boolean showBackButton) {
        Intent intent = new Intent(activity, UpdateMobileNumberActivity.class);
        // The flag travels as the boolean extra "showBackButton", so any code reading it must use
        // this exact key.
        intent.putExtra("showBackButton", showBackButton);
        return intent;
    }

    public static void launch(Activity activity, boolean showBackButton) {
        activity.startActivityForResult(getIntent(activity, showBackButton), 3);
    }

    @Override
    public AppScreen getFragment() {
        return UpdateMobileNumberScreen.newInstance();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
