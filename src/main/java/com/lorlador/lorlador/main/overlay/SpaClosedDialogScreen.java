/*
 * Shows a dimmed modal saying service is paused. It fills the modal from an optional schedule
 * string for today or from the cached weekly service hours, and lets the user ask to be notified
 * when service reopens. newInstance stores the schedule string in the arguments. onViewCreated
 * reads it back with the cached hours and passes both to setToday, which chooses between a short
 * summary view and a long per-day list. setToday writes into views captured in
 * initializeViewBinding, so it works only after the binding exists.
 */
package com.lorlador.lorlador.main.overlay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenOverlaySpaClosedBinding;
import com.lorlador.lorlador.services.db.ServiceHours;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.dialog.BaseDialog;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.DateUtil;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SpaClosedDialogScreen extends BaseDialog {

    /**
     * Puts the schedule in the arguments bundle, so the fragment can read it again in
     * onViewCreated even after being recreated.
     */
    public static SpaClosedDialogScreen newInstance(String todaySched) {
        Bundle bundle = new Bundle();
        bundle.putString("todaySched", todaySched);

        SpaClosedDialogScreen spaClosedDialogScreen = new SpaClosedDialogScreen();
        spaClosedDialogScreen.setArguments(bundle);
        return spaClosedDialogScreen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_overlay_spa_closed;
    }

    /**
     * Views taken from the inflated binding so setToday can switch between the short summary and
     * the long per-day list.
     */
    private View shortView, longView;
    private TextView hoursOfOperationText, scheduleView, fullScheduleView;

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        ScreenOverlaySpaClosedBinding binding = ScreenOverlaySpaClosedBinding.inflate(inflater, container, false);
        
        shortView = binding.shortView;
        hoursOfOperationText = binding.hoursOfOperationText;
        scheduleView = binding.scheduleView;
        longView = binding.longView;
        fullScheduleView = binding.fullScheduleView;

        binding.closeIcon.setOnClickListener(v -> closeIconClicked());
        binding.notifyMeButton.setOnClickListener(v -> notifyMeButtonClicked());
        
        return binding;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull fails at once if the dialog is built while the fragment has no activity.
        // A dimAmount of 0.5 darkens the screen behind at half strength.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.ModalDialogTheme);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.dimAmount = 0.5f;
        }
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<ServiceHours> serviceHoursList = ServicesManager.getSharedInstance().getCachedServiceHours();

        String todaySched = null;
        // Arguments can be missing, in which case todaySched stays null and setToday builds the
        // text from the hours instead.
        if (getArguments() != null) {
            todaySched = getArguments().getString("todaySched", null);
        }

        setToday(todaySched, serviceHoursList);
        LorladorAnalytics.getSharedInstance().trackScreen("Taking a Break");
    }

    public void setToday(String todaySched, List<ServiceHours> serviceHoursList) {

        // Sorts a copy, so the list passed in keeps its order, and a null input leaves the copy
        // empty. Sorting by day number puts entries in the order dayFromDayNumber names them: days
        // 3, 1, 2 become Monday, Tuesday, Wednesday.
        List<ServiceHours> serviceHoursIncludedList = new ArrayList<>();
        if(serviceHoursList != null) {
            serviceHoursIncludedList.addAll(serviceHoursList);
            Collections.sort(serviceHoursIncludedList, (serviceHour, t1) -> Integer.compare(serviceHour.getDay(), t1.getDay()));
        }

        // A usable schedule string wins and is shown as-is. Text containing "null" in any letter
        // case, such as "NULL - 5 PM", counts as missing.
        if (todaySched != null && !todaySched.isEmpty() && !todaySched.toLowerCase().contains("null")) {
            shortView.setVisibility(View.VISIBLE);
            longView.setVisibility(View.GONE);
            hoursOfOperationText.setText(R.string.str_hours_of_operation);
            scheduleView.setText(todaySched);
        } else {
            // current holds the first entry, and each later entry is compared against it rather
            // than against its neighbour.
            ServiceHours current = null;
            boolean b2b = true;

            // b2b stays true only if every day shares the same opening and closing times
            for (ServiceHours serviceHours : serviceHoursIncludedList) {
                if (current == null) {
                    current = serviceHours;
                } else if (
                        !serviceHours.getOpeningTime().equals(current.getOpeningTime()) ||
                        !serviceHours.getClosingTime().equals(current.getClosingTime())) {
                    b2b = false;
                    break;
                }
            }

            // The per-day list is used when the hours differ, or when there are zero or one
            // entries. With zero entries the text is empty, and the summary branch never calls
            // get(0) on an empty list.
            if (!b2b || serviceHoursIncludedList.size() <= 1) {
                shortView.setVisibility(View.GONE);
                longView.setVisibility(View.VISIBLE);
                StringBuilder fullSchedString = new StringBuilder();
                for (int i=0; i<serviceHoursIncludedList.size(); i++) {
                    ServiceHours serviceHours = serviceHoursIncludedList.get(i);

                    String day = dayFromDayNumber(serviceHours.getDay());
                    DateTime openingTime = DateUtil.dateToDateTime(serviceHours.getOpeningTime());
                    DateTime closingTime = DateUtil.dateToDateTime(serviceHours.getClosingTime());
                    // Each line shows the day, then the opening and closing times on a 12-hour
                    // clock with the default locale's AM/PM marker, such as Tuesday - 9:00 AM -
                    // 5:00 PM for day 2 open from 09:00 to 17:00.
                    String time = String.format("%s - %s", openingTime.format("h12:mm a", Locale.getDefault()), closingTime.format("h12:mm a", Locale.getDefault()));
                    String sched = String.format("%s - %s", day, time);
                    fullSchedString.append(sched);
                    // Newlines go only between entries, so the text ends without a blank line.
                    if (i != serviceHoursIncludedList.size() - 1) {
                        fullSchedString.append("\n");
                    }
                }

                fullScheduleView.setText(fullSchedString.toString());
            } else {
                shortView.setVisibility(View.VISIBLE);
                longView.setVisibility(View.GONE);
                hoursOfOperationText.setText(R.string.str_days_and_hours_of_operation);
                // This text is replaced at the end of the branch by the days-and-time summary.
                scheduleView.setText(todaySched);

                StringBuilder daysString = new StringBuilder();
                for (int i=0; i<serviceHoursIncludedList.size(); i++) {
                    // Every name dayFromDayNumber returns has at least six letters, so taking the
                    // first three is always in range.
                    String day = dayFromDayNumber(serviceHoursIncludedList.get(i).getDay()).substring(0, 3);
                    daysString.append(day);
                    if (i != serviceHoursIncludedList.size() - 1) {
                        daysString.append(", ");
                    }
                }
                // All entries share the same times here, so the first entry's times stand for
                // every day. For example, days 1, 2 and 3 at 09:00-17:00 give "Mon, Tue, Wed" on
                // one line and the time range on the next.
                ServiceHours serviceHour = serviceHoursIncludedList.get(0);
                DateTime openingTime = DateUtil.dateToDateTime(serviceHour.getOpeningTime());
                DateTime closingTime = DateUtil.dateToDateTime(serviceHour.getClosingTime());
                String time = String.format("%s - %s", openingTime.format("h12:mm a", Locale.getDefault()), closingTime.format("h12:mm a", Locale.getDefault()));
                scheduleView.setText(String.format("%s\n%s", daysString.toString(), time));
            }
        }
    }

    /**
     * Maps 2 to 7 onto Tuesday to Sunday; any other number, including 1 and 0, becomes Monday.
     */
    private static String dayFromDayNumber(int dayNumber) {
        switch (dayNumber) {
            case 2:
                return "Tuesday";
            case 3:
                return "Wednesday";
            case 4:
                return "Thursday";
            case 5:
                return "Friday";
            case 6:
                return "Saturday";
            case 7:
                return "Sunday";
            default:
                return "Monday";
        }
    }
    
    void closeIconClicked() {
        dismiss();
    }
    
    void notifyMeButtonClicked() {
     
        // The indicator is hidden only if the callback runs while the dialog still has an
        // activity. If the dialog has been detached, the callback returns early and touches no UI.
        showActivityIndicator();
        ServicesManager.getSharedInstance().notifyMeWhenShopIsOpening((success, message) -> {
            if (getActivity() == null) {
                return;
            }

            hideActivityIndicator();
            if (!success) {
                LorladorErrorDialog.createBasicErrorMessage("Spa Closed", message).showSafe(this, "error_message");
            } else {
                LorladorAnalytics.getSharedInstance().trackEnabledNotifyMe("lorlador is open");
                new LorladorAlertDialog()
                        .setTitle("THANK YOU")
                        .setMessage("We will notify you when we resume operations.")
                        .setPositiveButton("OK")
                        .showSafe(getChildFragmentManager(), "notify_me_success");
            }
        });
    }
}
