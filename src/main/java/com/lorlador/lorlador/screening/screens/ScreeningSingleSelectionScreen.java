/*
 * A concrete single-choice question screen that fills the base screen's abstract getters from the
 * current question in the shared screening data. On Next, it submits the chosen answer through the
 * screening manager. getChoices turns the question's entries into unselected items, and the base
 * screen copies them once and tracks which one is tapped. onNextClicked reads that selection,
 * shows a busy indicator, sends only the chosen key, and in the callback either asks
 * ScreeningActivity to advance or shows an error dialog.
 */
package com.lorlador.lorlador.screening.screens;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.api.data.ScreeningSelectionEntry;
import com.lorlador.lorlador.screening.data.SingleSelectionItem;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.screening.screens.base.ScreeningSingleSelectionBaseScreen;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;

import java.util.ArrayList;
import java.util.List;

public class ScreeningSingleSelectionScreen extends ScreeningSingleSelectionBaseScreen
        implements ScreeningSingleSelectionBaseScreen.SingleSelectionListener {

    /**
     * The arguments Bundle is empty because every value this screen shows comes from the shared
     * screening data, not from arguments.
     */
    public static ScreeningSingleSelectionScreen newInstance() {
        ScreeningSingleSelectionScreen screen = new ScreeningSingleSelectionScreen();

        Bundle args = new Bundle();
        screen.setArguments(args);

        return screen;
    }

    @Override
    public String getTitle() {
        // The header shows the person's full name; if this returns null, the base screen falls
        // back to its default header string.
        return getScreening().getPersonalInfo().getFullName();
    }

    @Override
    public Integer getCurrentPage() {
        // Used with questionCount for both the "N OF M" label and the progress indicator.
        return  getScreening().currentQuestionIndex;
    }

    @Override
    public Integer getNumberOfPages() {
        return getScreening().questionCount;
    }

    @Override
    public String getProfileIconUrl() {
        return getScreening().getPersonalInfo().getPhotoUrl();
    }

    @Override
    public String getIconSvgSrc() {
        return getScreening().currentQuestion.iconUrl;
    }

    @Override
    public String getQuestion() {
        return getScreening().currentQuestion.title;
    }

    @Override
    public List<SingleSelectionItem> getChoices() {
        List<SingleSelectionItem> items = new ArrayList<>();

        // Each entry becomes an item with its key and label, unselected, in entry order; the base
        // calls this once from initializeData, so the current question must already be set by
        // then.
        for(ScreeningSelectionEntry screeningSelectionEntry : getScreening().currentQuestion.detailsSingleSelection.entries) {
            items.add(new SingleSelectionItem(screeningSelectionEntry.getKey(),screeningSelectionEntry.getLabel(), false));
        }

        return items;
    }

    @Override
    public void onNextClicked() {

        // Next does nothing until a row is chosen: no indicator, no request, no message.
        if(getSelectedItem() == null) {
            return;
        }

        // Submit the selected answer
        showActivityIndicator();

        ScreeningData screeningData = getScreening();

        // Only the selected key is submitted, wrapped in a new entry; the label is not sent.
        ScreeningSelectionEntry screeningSelectionEntry = new ScreeningSelectionEntry(getSelectedItem().getKey());

        // The update is asynchronous, so the callback can arrive after the user has left this
        // screen.
        ScreeningManager.getSharedInstance().updateScreening(screeningData,screeningSelectionEntry, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean successful, String errorMessage) {

                // A null view means the fragment's view is gone, so the callback returns before
                // touching the indicator, dialogs or the activity.
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                // Success hands this screen to the activity, which moves on to the next screen.
                if (successful) {

                    // Push next screen onto stack
                    ((ScreeningActivity)getAppActivity()).transitionToNextScreen(ScreeningSingleSelectionScreen.this);
                } else {

                    // Show error message for failure
                    if(!TextUtils.isEmpty(errorMessage)) {
                        // A failure with a null or empty message only hides the indicator; a
                        // dialog is shown only when there is text to display.
                        LorladorAlertDialog dialog = LorladorErrorDialog.createBasicErrorMessage(null, errorMessage);
                        dialog.showSafe(getChildFragmentManager(), "error_dialog");
                    }
                }
            }
        });

    }

    @Override
    public SingleSelectionListener getListener() {
        // Returning this routes the base screen's Next button to onNextClicked above.
        return this;
    }
}
