/*
 * Hosts the booking profile list screen in a toolbar-less, full-screen activity. It takes no
 * extras, so launch and getLaunchIntent only name the class, and getFragment builds a fresh
 * screen.
 */
package com.lorlador.lorlador.profiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.profiles.screen.BookingProfilesScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class BookingProfilesActivity extends AppScreenActivity {

    public static void launch(Activity activity) {
        activity.startActivity(getLaunchIntent(activity));
    }

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, BookingProfilesActivity.class);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Plain full screen with no container view passed, unlike the detail, creation and link
        // activities, which use the adjust-resize variant.
        ActivityUtil.renderAsFullscreen(this);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public AppScreen getFragment() {
        return BookingProfilesScreen.newInstance();
    }

}
