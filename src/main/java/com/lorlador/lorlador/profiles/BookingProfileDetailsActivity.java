/*
 * Hosts the booking profile details screen in a toolbar-less activity. Callers start it with
 * launch or getLaunchIntent, which put the profile id in the profileId extra, and getFragment
 * reads the id back to build the screen.
 */
package com.lorlador.lorlador.profiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.profiles.screen.BookingProfileDetailsScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class BookingProfileDetailsActivity extends AppScreenActivity {

    public static final String ExtraProfileId = "profileId";

    public static void launch(Activity activity, long profileId) {
        activity.startActivity(getLaunchIntent(activity, profileId));
    }

    public static Intent getLaunchIntent(Activity activity, long profileId) {
        Intent intent = new Intent(activity, BookingProfileDetailsActivity.class);
        intent.putExtra(ExtraProfileId, profileId);
        return intent;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Uses the full-screen, adjust-resize variant on the main container view, unlike
        // BookingProfilesActivity, which calls plain full screen.
        ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public AppScreen getFragment() {
        // Without the extra the screen gets -100, so an intent not built by getLaunchIntent
        // reaches the screen with that value.
        return BookingProfileDetailsScreen.newInstance(getIntent().getLongExtra(ExtraProfileId, -100L));
    }

}
