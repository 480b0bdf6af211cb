/*
 * Opens a full-screen activity whose first screen is a cart for a prescription order. The order
 * object and the profile id travel as intent extras: getLaunchAddIntent writes them and the
 * getters read them back, so both sides must use the same keys. onCreateContent builds the first
 * screen from these values.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.db.PrescriptionOrderData;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.ActivityUtil;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

public class PrescribedTestActivity extends AppActivity implements Transition.Container {

    public static void launch(Activity activity, PrescriptionOrderData prescriptionOrderData,
                              long profileId) {
        activity.startActivity(getLaunchAddIntent(activity, prescriptionOrderData, profileId));
    }

    public static Intent getLaunchAddIntent(Activity activity,
                                            PrescriptionOrderData prescriptionOrderData,
                                            long profileId) {
        Intent intent = new Intent(activity, PrescribedTestActivity.class);
        IntentBundleExtraUtil.setIntentObject(intent, "prescriptionOrderData",
                prescriptionOrderData);
        // A missing extra reads back as profile id 0.
        intent.putExtra("profileId", profileId);

        return intent;
    }

    protected PrescriptionOrderData getPrescriptionOrder() {
        return IntentBundleExtraUtil.getIntentObject(getIntent(),
                "prescriptionOrderData", PrescriptionOrderData.class);
    }

    protected long getProfileId() {
        return getIntent().getLongExtra("profileId", 0);
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        // Applies the fullscreen, resize-on-keyboard layout to the root before the first screen is
        // placed in the container that getMainContainerId names.
        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));
        Transition.initialScreen(this, getFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }

    public AppScreen getFragment() {
        return PrescribedTestCartScreen.newInstance(getPrescriptionOrder(), getProfileId());
    }
}
