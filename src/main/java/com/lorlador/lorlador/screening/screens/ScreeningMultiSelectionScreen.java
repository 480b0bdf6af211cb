/*
 * Shows a screening question that allows several answers at once. The title, progress, icons and
 * choices all come from the current screening supplied by the base screen. Choices are built from
 * the question's plain multi-selection entries, and tapping one marks it selected with no date.
 * Next sends the chosen items as a condition list through ScreeningManager and shows a progress
 * indicator while waiting. On success it asks ScreeningActivity to move on; otherwise it shows the
 * error text.
 */
package com.lorlador.lorlador.screening.screens;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.api.data.ScreeningDetailMultiWithCondition;
import com.lorlador.lorlador.screening.api.data.ScreeningSelectionEntry;
import com.lorlador.lorlador.screening.api.data.ScreeningSelectionEntryWithCondition;
import com.lorlador.lorlador.screening.data.SingleSelectionWithDateItem;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.screening.screens.base.ScreeningMultipleSelectionBaseScreen;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;

import java.util.ArrayList;
import java.util.List;

public class ScreeningMultiSelectionScreen extends ScreeningMultipleSelectionBaseScreen implements ScreeningMultipleSelectionBaseScreen.MultipleSelectionListener {

    public static ScreeningMultiSelectionScreen newInstance() {
        final Bundle args = new Bundle();
        final ScreeningMultiSelectionScreen fragment = new ScreeningMultiSelectionScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        // The header title and profile photo both come from the screening's personal info.
        return getScreening().getPersonalInfo().getFullName();
    }

    @Override
    public Integer getCurrentPage() {
        // Progress is read straight from the screening as currentQuestionIndex out of
        // questionCount.
        return getScreening().currentQuestionIndex;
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
    public List<SingleSelectionWithDateItem> getChoices() {
        List<SingleSelectionWithDateItem> items = new ArrayList<>();
        // Each entry becomes an unselected item with the entry's key and label, in the server's
        // order.
        List<ScreeningSelectionEntry> entries = getScreening().currentQuestion.detailsMultiSelection.entries;
        for (ScreeningSelectionEntry entry : entries) {
            SingleSelectionWithDateItem item = new SingleSelectionWithDateItem(entry.getKey(), entry.getLabel(), false);
            items.add(item);
        }

        return items;
    }

    @Override
    public void onNextClicked() {
        getSelectedItems();
        ScreeningDetailMultiWithCondition updatedSelection = new ScreeningDetailMultiWithCondition();
        // Each selected item becomes an entry with its key, text and diagnosis date. On this
        // screen onItemSelected passes a null date.
        updatedSelection.entries = new ArrayList<>();
        for (SingleSelectionWithDateItem item : getSelectedItems()) {
            ScreeningSelectionEntryWithCondition entry = new ScreeningSelectionEntryWithCondition(item.getKey(), item.getText(), item.getDateDiagnosed());
            updatedSelection.entries.add(entry);
        }

        showActivityIndicator();
        ScreeningManager.getSharedInstance().updateScreening(getScreening(), updatedSelection, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String details) {
                // The response may arrive after this screen's view is gone, in which case nothing
                // is touched.
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                // A failure with empty details shows no dialog; only the indicator is hidden.
                if (success) {
                    ((ScreeningActivity) getAppActivity()).transitionToNextScreen(ScreeningMultiSelectionScreen.this);
                } else if (!TextUtils.isEmpty(details)) {
                    LorladorAlertDialog dialog = LorladorErrorDialog.createBasicErrorMessage(null, details);
                    dialog.showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        });
    }

    @Override
    public void onItemSelected(SingleSelectionWithDateItem item, int position) {
        // Marks the tapped position selected with no date attached.
        setSelectionItemSelected(position, null);
    }

    @Override
    public MultipleSelectionListener getListener() {
        return this;
    }

}
