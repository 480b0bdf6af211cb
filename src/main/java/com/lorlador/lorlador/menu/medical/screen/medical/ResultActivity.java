/*
 * Shows a single lab result in full screen, without a toolbar, by hosting a ResultScreen. launch
 * and getLaunchIntent write the result type's enum name, the result id and the medical id into
 * intent extras. The getters read those extras back, and getFragment passes them to
 * ResultScreen.newInstance.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.menu.medical.db.LabResult;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

public class ResultActivity extends AppScreenActivity {

    public static void launch(Activity activity, LabResult labResult, long medicalId) {
        activity.startActivity(getLaunchIntent(activity, labResult.getType(), labResult.getId(), medicalId));
    }

    public static Intent getLaunchIntent(Activity activity, LabResult.LabResultType type, long labResultId, long medicalId) {
        Intent i = new Intent(activity, ResultActivity.class);
        i.putExtra("type", type.name());
        i.putExtra("resultId", labResultId);
        i.putExtra("medicalId", medicalId);
        return i;
    }

    protected LabResult.LabResultType getType() {
        // The extra holds the enum name that getLaunchIntent wrote, and fromRaw turns it back into
        // a LabResultType.
        return LabResult.LabResultType.fromRaw(getIntent().getStringExtra("type"));
    }

    protected long getResultId() {
        // When the extra is missing, the result id defaults to -1, while the medical id below
        // defaults to 0.
        return getIntent().getLongExtra("resultId", -1);
    }

    protected long getMedicalId() { return getIntent().getLongExtra("medicalId", 0);}

    @Override
    public AppScreen getFragment() {
        return ResultScreen.newInstance(getType(), getResultId(), getMedicalId());
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The base setup runs first, so getMainContainerView is available when the fullscreen
        // rendering is applied to it.
        super.onCreateContent(savedInstanceState);
        // Renders the activity content full screen
        ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

}
