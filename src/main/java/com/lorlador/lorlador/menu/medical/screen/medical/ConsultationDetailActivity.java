/*
 * Hosts one consultation detail in a full-screen activity. launch packs the consultation id and
 * the medical profile id into intent extras, and the getters read them back. onCreateContent then
 * shows a ConsultationDetailScreen built from those two ids as the first screen.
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

public class ConsultationDetailActivity extends AppActivity implements Transition.Container {

    public static void launch(Activity activity, long consultId, long medicalId) {

        activity.startActivity(getLaunchAddIntent(activity, consultId, medicalId));

    }

    /**
     * These extra keys must match the ones read by getConsultId and getMedicalId, or both getters
     * fall back to their default.
     */
    public static Intent getLaunchAddIntent(Activity activity, long consultId, long medicalId) {

        Intent addIntent = new Intent(activity, ConsultationDetailActivity.class);

        addIntent.putExtra("consultId", consultId);
        addIntent.putExtra("medicalId", medicalId);

        return addIntent;

    }

    /**
     * Returns 0 when the activity was started without this extra, for example from an intent not
     * built by getLaunchAddIntent.
     */
    protected long getConsultId() {
        return getIntent().getLongExtra("consultId", 0);
    }

    protected long getMedicalId() {
        return getIntent().getLongExtra("medicalId", 0);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {

        ActivityUtil.renderAsFullscreenAdjustResize(this, findViewById(R.id.rootLayout));

        // Both ids come from this activity's intent, so each launch shows the consultation it was
        // started with.
        Transition.initialScreen(this, this.getFragment());

    }

    public AppScreen getFragment() {
        return ConsultationDetailScreen.newInstance(this.getConsultId(), this.getMedicalId());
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
