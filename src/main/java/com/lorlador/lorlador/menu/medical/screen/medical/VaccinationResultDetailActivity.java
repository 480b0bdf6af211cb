/*
 * Hosts the vaccination result detail screen as its own activity. launch and getLaunchAddIntent
 * put the result id and medical profile id into the intent extras, and getFragment reads them back
 * to build the screen, so both sides must use the same "resultId" and "medicalId" keys.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class VaccinationResultDetailActivity extends AppScreenActivity {
    public static void launch(final Activity activity, final long resultId, final long medicalId) {
        activity.startActivity(getLaunchAddIntent(activity, resultId, medicalId));
    }

    public static Intent getLaunchAddIntent(final Activity activity, final long resultId, final long medicalId) {
        Intent intentImpl = new Intent(activity, VaccinationResultDetailActivity.class);
        intentImpl.putExtra("resultId", resultId);
        intentImpl.putExtra("medicalId", medicalId);
        return intentImpl;
    }

    protected long getResultId() {
        // A missing extra reads as 0 rather than failing; the same holds for the medical id below.
        return getIntent().getLongExtra("resultId", 0);
    }

    protected long getMedicalId() {
        return getIntent().getLongExtra("medicalId", 0);
    }

    @Override
    public AppScreen getFragment() {
        return VaccinationResultDetailScreen.newInstance(getResultId(), getMedicalId());
    }

    @Override
    public void onCreateContent(final Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
    }

    @Override
    public boolean hasToolbar() {
        // No toolbar is requested, because the detail screen supplies its own back button.
        return false;
    }
}
