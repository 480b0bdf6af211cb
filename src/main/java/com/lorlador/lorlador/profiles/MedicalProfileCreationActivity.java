/*
 * Starts a toolbar-less, full-screen, resize-adjusting activity whose content is the account sync
 * screen. That screen gets the profile id carried in the intent and the AddOnBook update mode of
 * the medical profile creation screen. launch and getLaunchIntent store the id under the profileId
 * extra, and getFragment reads it back.
 */
package com.lorlador.lorlador.profiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.profiles.screen.SyncAccountScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.MedicalProfileCreationScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class MedicalProfileCreationActivity extends AppScreenActivity {

    public static final String ExtraProfileId = "profileId";

    public static void launch(Activity activity, long profileId) {
        activity.startActivity(getLaunchIntent(activity, profileId));
    }

    public static Intent getLaunchIntent(Activity activity, long profileId) {
        Intent intent = new Intent(activity, MedicalProfileCreationActivity.class);
        intent.putExtra(ExtraProfileId, profileId);
        return intent;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public AppScreen getFragment() {
        // A missing extra yields 0, not the -100 used by BookingProfileDetailsActivity. The mode
        // is passed as the result of getValue, not as the enum constant.
        return SyncAccountScreen.newInstance(getIntent().getLongExtra(ExtraProfileId, 0L), MedicalProfileCreationScreen.UpdateMode.AddOnBook.getValue());
    }

}
