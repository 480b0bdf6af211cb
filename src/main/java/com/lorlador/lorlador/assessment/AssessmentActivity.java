package com.lorlador.lorlador.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.assessment.model.AssessmentStatus;
import com.lorlador.lorlador.assessment.screen.AssessmentBaseScreen;
import com.lorlador.lorlador.assessment.screen.AssessmentResultScreen;
import com.lorlador.lorlador.assessment.screen.AssessmentStartScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ActivityUtil;

/**
 * Entry point for a pending or finished assessment. It closes itself when there is nothing to
 * show.
 */
public class AssessmentActivity extends AppScreenActivity {

    private AssessmentBaseScreen initialScreen;

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, AssessmentActivity.class);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // A screen is picked only on a fresh start: the start screen for PENDING, or the result
        // screen for DONE with a result. Any other state leaves initialScreen null. After a
        // re-creation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            AssessmentManager manager = AssessmentManager.getSharedInstance();

            if (manager.getCurrentAssessment() != null) {
                AssessmentStatus status = manager.getCurrentStatus();

                if (status == AssessmentStatus.PENDING) {
                    initialScreen = new AssessmentStartScreen();
                } else if (status == AssessmentStatus.DONE && manager.getResult() != null) {
                    initialScreen = new AssessmentResultScreen();
                }
            }
        }

        if (initialScreen != null || savedInstanceState != null) {
            // getFragment, which returns initialScreen, is called only on a fresh start.
            super.onCreateContent(savedInstanceState);

            ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
        } else {
            // Closes right away when no screen applies on a fresh start, so nothing is rendered.
            finish();
        }
    }

    @Override
    public AppScreen getFragment() {
        return initialScreen;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

}
