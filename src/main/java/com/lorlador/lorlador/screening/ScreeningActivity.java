/*
 * Runs a screening flow as one full-screen activity that shows a single screen at a time, chosen
 * from the screening data held by the shared ScreeningManager. updateCurrentScreen reads that
 * data, picks a rejection, start or question screen and stores it in currentScreen, which
 * getFragment returns. Screens call transitionToNextScreen after the manager's data has moved on;
 * it repeats the same choice and animates to the new screen, or closes the activity when no screen
 * applies. Back presses go through a confirmation dialog instead of leaving at once.
 */
package com.lorlador.lorlador.screening;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.api.data.ScreeningQuestionData;
import com.lorlador.lorlador.screening.api.data.ScreeningQuestionType;
import com.lorlador.lorlador.screening.api.data.ScreeningStatus;
import com.lorlador.lorlador.screening.dialog.ScreeningConfirmDialog;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.screening.screens.ScreeningMultiSelectionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningMultiSelectionWithConditionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningRejectionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningSingleSelectionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningStartScreen;
import com.lorlador.lorlador.screening.screens.base.ScreeningBaseScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.ActivityUtil;

public class ScreeningActivity extends AppScreenActivity {

    /**
     * Id of the screening seen on the previous updateCurrentScreen call. It starts at 0, so the
     * first call counts as a change unless the data's id is also 0, and a change is what selects
     * the start screen.
     */
    private long lastScreeningId;

    /**
     * Screen handed out by getFragment; null when no screen applies.
     */
    private ScreeningBaseScreen currentScreen;

    public static void launch(Activity activity) {
        Intent intent = getLaunchIntent(activity);
        activity.startActivity(intent);
    }

    public static Intent getLaunchIntent(Activity activity) {
        return new Intent(activity, ScreeningActivity.class);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The screen is chosen before any content is built. It is null when there is no data, the
        // status is DONE or unrecognised, or a pending screening has no current question; the
        // activity then finishes without building content.
        updateCurrentScreen();

        if (currentScreen == null) {
            finish();
        } else {
            super.onCreateContent(savedInstanceState);

            ActivityUtil.renderAsFullscreenAdjustResize(this, getMainContainerView());
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public AppScreen getFragment() {
        return currentScreen;
    }

    @Override
    public void onBackPressed() {
        // Finishing happens only in the dialog's listener, so a back press alone never closes the
        // flow.
        ScreeningConfirmDialog
            .newInstance()
            .listener(this::finish)
            .showSafe(getSupportFragmentManager(), "ScreeningConfirmDialog");
    }

    /**
     * The next screen is chosen from the manager's current data, not from fromScreen, which only
     * serves as the start of the animation.
     */
    public void transitionToNextScreen(ScreeningBaseScreen fromScreen) {
        ScreeningBaseScreen toScreen = updateCurrentScreen();
        if (toScreen != null) {
            Transition.nextScreen(fromScreen, toScreen);
        } else {
            finish();
        }
    }

    private ScreeningBaseScreen updateCurrentScreen() {
        ScreeningData screeningData = ScreeningManager.getSharedInstance().getScreeningData();
        ScreeningBaseScreen baseScreen = null;

        if (screeningData != null) {
            // Example: the first call with id 42 sees 0 != 42 and shows the start screen. A later
            // call with id 42 sees no change and shows the current question.
            boolean screeningChanged = lastScreeningId != screeningData.id;

            lastScreeningId = screeningData.id;

            ScreeningStatus status = screeningData.getStatus();

            if (status == ScreeningStatus.REJECTED) {
                baseScreen = ScreeningRejectionScreen.newInstance();
            } else if (status == ScreeningStatus.PENDING) {
                // A newly seen screening id always lands on the start screen first, whatever its
                // current question; only a repeat of the same id shows the question screen.
                if (!screeningChanged) {
                    ScreeningQuestionData screeningQuestionData = screeningData.currentQuestion;
                    if (screeningQuestionData != null) {
                        ScreeningQuestionType screeningQuestionType = screeningQuestionData.getType();

                        if (screeningQuestionType == ScreeningQuestionType.MultiSelectionWithCondition) {
                            baseScreen = ScreeningMultiSelectionWithConditionScreen.newInstance();
                        } else if (screeningQuestionType == ScreeningQuestionType.MultiSelection) {
                            baseScreen = ScreeningMultiSelectionScreen.newInstance();
                        } else if (screeningQuestionType == ScreeningQuestionType.SingleSelection) {
                            baseScreen = ScreeningSingleSelectionScreen.newInstance();
                        }
                    }
                } else {
                    baseScreen = ScreeningStartScreen.newInstance();
                }
            }
        }

        // Overwritten on every call, so a null result also clears the previous screen.
        currentScreen = baseScreen;

        return baseScreen;
    }
}
