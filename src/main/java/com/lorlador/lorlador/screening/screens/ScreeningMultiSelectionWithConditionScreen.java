/*
 * Shows a screening question that allows several answers, each paired with a date of diagnosis.
 * Its content comes from the current screening supplied by the base screen. Tapping a choice opens
 * ScreeningDateSelectionDialog titled with the question's date prompt. Confirming a date marks
 * that choice selected with the date; cancelling does nothing here. Next packs the chosen items
 * and their dates into a condition list and sends it through ScreeningManager with a progress
 * indicator shown. It then moves to the next screen on success or shows the error text.
 */
package com.lorlador.lorlador.screening.screens;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.api.data.ScreeningDetailMultiWithCondition;
import com.lorlador.lorlador.screening.api.data.ScreeningSelectionEntryWithCondition;
import com.lorlador.lorlador.screening.data.SingleSelectionWithDateItem;
import com.lorlador.lorlador.screening.dialog.ScreeningDateSelectionDialog;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.screening.screens.base.ScreeningMultipleSelectionBaseScreen;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreeningMultiSelectionWithConditionScreen extends ScreeningMultipleSelectionBaseScreen implements ScreeningMultipleSelectionBaseScreen.MultipleSelectionListener {

    public static ScreeningMultiSelectionWithConditionScreen newInstance() {
        final Bundle args = new Bundle();
        final ScreeningMultiSelectionWithConditionScreen fragment = new ScreeningMultiSelectionWithConditionScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getScreening().getPersonalInfo().getFullName();
    }

    @Override
    public Integer getCurrentPage() {
        // Progress is currentQuestionIndex out of questionCount, as held by the screening.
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
        // Choices come from the with-condition entries. Only each entry's key and label are
        // copied, and every item starts unselected.
        List<ScreeningSelectionEntryWithCondition> entries = getScreening().currentQuestion.detailsMultiSelectionWithCondition.entries;
        for (ScreeningSelectionEntryWithCondition entry : entries) {
            SingleSelectionWithDateItem item = new SingleSelectionWithDateItem(entry.getKey(), entry.getLabel(), false);
            items.add(item);
        }
        return items;
    }

    @Override
    public void onNextClicked() {
        getSelectedItems();
        ScreeningDetailMultiWithCondition updatedSelection = new ScreeningDetailMultiWithCondition();
        updatedSelection.entries = new ArrayList<>();

        for (SingleSelectionWithDateItem item : getSelectedItems()) {
            // Each entry carries the date confirmed in the date dialog for that item.
            ScreeningSelectionEntryWithCondition entry = new ScreeningSelectionEntryWithCondition(item.getKey(), item.getText(), item.getDateDiagnosed());
            updatedSelection.entries.add(entry);
        }

        showActivityIndicator();
        // The screening is fetched once and passed to the manager. The manager swaps in the
        // server's updated copy within its group when the response succeeds.
        ScreeningData screening = getScreening();
        ScreeningManager.getSharedInstance().updateScreening(screening, updatedSelection, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String details) {
                // A late response after the view is destroyed is ignored entirely.
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                // On failure with empty details no dialog appears; only the indicator is hidden.
                if (success) {
                    ((ScreeningActivity) getAppActivity()).transitionToNextScreen(ScreeningMultiSelectionWithConditionScreen.this);
                } else if (!TextUtils.isEmpty(details)) {
                    LorladorAlertDialog dialog = LorladorErrorDialog.createBasicErrorMessage(null, details);
                    dialog.showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        });
    }

    @Override
    public void onItemSelected(SingleSelectionWithDateItem item, int adapterPosition) {
        // Only the adapter position is carried into the callback, so the confirmed date is applied
        // to the position that was tapped.
        ScreeningDateSelectionDialog dialog = ScreeningDateSelectionDialog.newInstance(getScreening().currentQuestion.detailsMultiSelectionWithCondition.dateDiagnosedTitle, new ScreeningDateSelectionDialog.Listener() {
            @Override
            public void onConfirm(Date date) {
                setSelectionItemSelected(adapterPosition, date);
            }

            @Override
            public void onCancel() {
            }
        });
        // Shown with this screen's own fragment manager, whereas the error dialog above uses the
        // child manager.
        dialog.showSafe(getFragmentManager(), "ScreeningDateSelectionDialog");
    }

    @Override
    public MultipleSelectionListener getListener() {
        return this;
    }
}
