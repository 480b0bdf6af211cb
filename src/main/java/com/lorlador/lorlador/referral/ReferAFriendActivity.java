/*
 * Hosts the refer-a-friend screen; the launch intent carries an openTutorials flag that
 * getFragment reads back and passes to the screen's factory.
 */
package com.lorlador.lorlador.referral;

import android.app.Activity;
import android.content.Intent;

import com.lorlador.lorlador.referral.screen.ReferAFriendScreen;
import com.lorlador.lorlador.ui.activity.ScreenWithOverlayActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class ReferAFriendActivity extends ScreenWithOverlayActivity {
    public static Intent getLaunchIntent(Activity activity, boolean openTutorials) {
        Intent intent = new Intent(activity, ReferAFriendActivity.class);
        intent.putExtra("openTutorials", openTutorials);
        return intent;
    }

    @Override
    public AppScreen getFragment() {
        // A missing extra, as when the activity is started without getLaunchIntent, reads as
        // false.
        return ReferAFriendScreen.newInstance(getIntent().getBooleanExtra("openTutorials", false));
    }
}
