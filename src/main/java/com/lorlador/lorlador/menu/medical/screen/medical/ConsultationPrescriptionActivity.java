/*
 * Hosts a single ConsultationPrescriptionScreen in a full-screen activity. Callers start it
 * through launch, which packs a profile id, a prescription type name and two result objects into
 * the intent. The getters read these back, and getFragment picks the screen factory depending on
 * whether a prescription list was passed. onCreateContent sets the layout mode and shows that
 * screen on first creation.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionListData;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationResultData;
import com.lorlador.lorlador.menu.medical.db.PrescriptionType;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.ActivityUtil;
import com.lorlador.lorlador.util.IntentBundleExtraUtil;

public class ConsultationPrescriptionActivity extends AppActivity implements Transition.Container {

    /**
     * Starts this activity from the given one with the intent from getLaunchAddIntent, so both
     * entry points carry the same extras.
     */
    public static void launch(
            Activity activity,
            long id,
            String prescriptionType,
            ConsultationResultData consultationResultData,
            ConsultationPrescriptionListData consultationPrescriptionListData) {

        activity.startActivity(
                getLaunchAddIntent(
                        activity,
                        id,
                        prescriptionType,
                        consultationResultData,
                        consultationPrescriptionListData

                )

        );
    }

    public static Intent getLaunchAddIntent(
            Activity activity,
            long id,
            String prescriptionType,
            ConsultationResultData consultationResultData,
            ConsultationPrescriptionListData consultationPrescriptionListData) {
        // The extra keys here must match the getters below. The two data objects go through
        // IntentBundleExtraUtil rather than plain extras.
        Intent intent = new Intent(activity, ConsultationPrescriptionActivity.class);
        intent.putExtra("profileId", id);
        intent.putExtra("prescriptionType", prescriptionType);
        IntentBundleExtraUtil.setIntentObject(intent, "consultationResultData", consultationResultData);
        IntentBundleExtraUtil.setIntentObject(intent, "consultationPrescriptionListData", consultationPrescriptionListData);
        return intent;
    }
    protected long getProfileId() {
    // Returns 0 when the intent carries no profileId extra.
    return getIntent().getLongExtra("profileId", 0L);
    }

    protected String getPrescriptionType() {
        // Null when the extra is absent or was put as null.
        return getIntent().getStringExtra("prescriptionType");
    }

    protected ConsultationResultData getConsultationResult() { return IntentBundleExtraUtil.getIntentObject(
            getIntent(),
            "consultationResultData",
            ConsultationResultData.class); }

    protected ConsultationPrescriptionListData getConsultationPrescriptionList() { return IntentBundleExtraUtil.getIntentObject(
            getIntent(),
            "consultationPrescriptionListData",
            ConsultationPrescriptionListData.class); }

    @Override
    public void onCreateContent(Bundle bundle) {
        // Applies full-screen rendering with resize adjustment to the root layout before any
        // screen is added.
        ActivityUtil.renderAsFullscreenAdjustResize(
            this,
            findViewById(R.id.rootLayout)
        );

        // After a re-creation the fragment manager restores the screen itself.
        if (bundle == null) Transition.initialScreen(this, getFragment());
    }

    /**
     * If the list extra reads back non-null, the screen is built from the profile id, the result
     * and the list, and prescriptionType is ignored. Otherwise the type string goes through
     * PrescriptionType.fromString and no list is used. For example, a launch with a null list
     * takes the second branch.
     */
    public AppScreen getFragment() {
        if(getConsultationPrescriptionList() != null) return ConsultationPrescriptionScreen.newInstance(getProfileId(), getConsultationResult(), getConsultationPrescriptionList());
        return ConsultationPrescriptionScreen.newInstance(getProfileId(), PrescriptionType.fromString(getPrescriptionType()), getConsultationResult());
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rootLayout, used in onCreateContent, and mainContainer, the
        // container id this activity reports.
        return R.layout.activity_full_screen;
    }

    @Override
    public int getMainContainerId() {
        return R.id.mainContainer;
    }
}
