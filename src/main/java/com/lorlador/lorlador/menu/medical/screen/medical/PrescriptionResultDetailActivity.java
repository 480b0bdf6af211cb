/*
 * Hosts PrescriptionResultDetailScreen full screen without a toolbar. launch stores the result and
 * medical ids as intent extras, and getFragment reads them back to create the screen.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class PrescriptionResultDetailActivity extends AppScreenActivity {

    public static void launch(Activity activity, long resultId, long medicalId) {
        activity.startActivity(getLaunchAddIntent(activity, resultId, medicalId));
    }

    /**
     * Builds the intent without starting it; launch calls this and then starts it.
     */
    public static Intent getLaunchAddIntent(Activity activity, long resultId, long medicalId) {
        Intent intent = new Intent(activity, PrescriptionResultDetailActivity.class);
        intent.putExtra("resultId", resultId);
        intent.putExtra("medicalId", medicalId);

        return intent;
    }

    protected long getResultId() {
        // If the extra is missing, 0 is returned, and the same holds for getMedicalId.
        return getIntent().getLongExtra("resultId", 0);
    }

    protected long getMedicalId() {
        return getIntent().getLongExtra("medicalId", 0);
    }

    @Override
    public AppScreen getFragment() {
        return PrescriptionResultDetailScreen.newInstance(getResultId(), getMedicalId());
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Runs after the base content setup, so the main container view already exists when the
        // fullscreen adjust-resize layout is applied to it.
        ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
