/*
 * Opens a full-screen activity that hosts the vaccination record screen for one profile and
 * medical record. The launch helpers pack both ids into the intent as long extras, and the getters
 * read them back with 0 when an extra is absent. onCreateContent then hands a new screen built
 * from those ids to Transition as the first screen inside the main container.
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

public class VaccinationRecordActivity extends AppActivity implements Transition.Container {

    public static void launch(Activity activity, long profileId, long medicalId) {
        Intent intent = getLaunchAddIntent(activity, profileId, medicalId);
        activity.startActivity(intent);
    }

    /**
     * The extra keys here must match the ones read in getProfileId and getMedicalId, or both ids
     * read back as 0.
     */
    public static Intent getLaunchAddIntent(Activity activity, long profileId, long medicalId) {
        Intent intent = new Intent(activity, VaccinationRecordActivity.class);
        intent.putExtra("profileId", profileId);
        intent.putExtra("medicalId", medicalId);
        return intent;
    }


    protected long getProfileId() {
        return getIntent().getLongExtra("profileId",0);
    }
    protected long getMedicalId() {
        return getIntent().getLongExtra("medicalId",0);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));

        Transition.initialScreen(this, getFragment());
    }

    public AppScreen getFragment() {
        return VaccinationRecordScreen.newInstance(getProfileId(), getMedicalId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }
}
