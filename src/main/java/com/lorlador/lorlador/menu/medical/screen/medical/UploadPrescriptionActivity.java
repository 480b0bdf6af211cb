/*
 * Hosts the prescription upload flow in a full-screen layout. launch writes the profile id and
 * medical id into intent extras, and onCreateContent installs an UploadPrescriptionScreen built
 * from them as the initial screen. Custom slide animations replace the defaults when the activity
 * starts and when it is left with back.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.ActivityUtil;

public class UploadPrescriptionActivity extends AppActivity implements Transition.Container {

    //=================================================================================================================
    // STATIC METHODS
    //=================================================================================================================

    public static void launch(Activity activity, long profileId, long medicalId) {
        // This is the same as startActivity with getLaunchAddIntent.
        activity.startActivity(getLaunchAddIntent(activity, profileId, medicalId));
    }

    public static Intent getLaunchAddIntent(Activity activity, long profileId, long medicalId) {
        Intent i = new Intent(activity, UploadPrescriptionActivity.class);
        i.putExtra("profileId", profileId);
        i.putExtra("medicalId", medicalId);
        return i;
    }

    //=================================================================================================================
    // INTERNAL METHODS
    //=================================================================================================================

    protected long getProfileId() {
        // Both ids default to 0 when missing; the screen treats a medical id of 0 or less as
        // unknown and resolves it from the profile.
        return getIntent().getLongExtra("profileId", 0);
    }

    protected long getMedicalId() { return getIntent().getLongExtra("medicalId", 0);}

    @Override
    protected void onStart() {
        // onStart runs on every start, including a return from another activity, so this animation
        // is applied each time, not only on first launch.
        super.onStart();
        // Override the default animations with a custom one
        overridePendingTransition(R.anim.enter_to_left, R.anim.exit_to_left);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Renders the activity content full screen
        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));

        // getFragment builds a new screen from the current intent extras each time it is called.
        Transition.initialScreen(this, getFragment());
    }

    public AppScreen getFragment() {
        return UploadPrescriptionScreen.newInstance(getProfileId(), getMedicalId());
    }

    //=================================================================================================================
    // OVERRIDDEN : AppActivity
    //=================================================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }

    @Override
    public void onBackPressed() {
        // The animation is overridden after super.onBackPressed, so it applies to the close that
        // super starts.
        super.onBackPressed();
        // Override the default animations with a custom one
        overridePendingTransition(R.anim.enter_to_right, R.anim.exit_to_right);
    }

}
