/*
 * Shows and edits the birth date in one step of a medical profile creation flow. The parent
 * fragment must implement MedicalProfileCreationListener; onAttach casts it and throws if it
 * doesn't. The date text comes from data, which is set through setData. Picking a date reports it
 * to the listener with onBirthdayChange rather than writing the label, and Next calls onNext.
 * refreshView redraws the label from data and is public, so the owner can call it again.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalProfileBirthdayBinding;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MedicalProfileBirthdayScreen extends AppScreen {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both onAttach overloads do the same cast, whichever one the system calls. A null parent
        // fragment casts without error and leaves listener null.
        try {
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MedicalProfileCreationListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MedicalProfileCreationListener");
        }
    }

    /**
     * Parsing and formatting use the same pattern and UTC, so a day such as "14/July/2001"
     * round-trips unchanged between the label and the picker.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd/MMMM/yyyy", Locale.US);

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private MedicalProfileCreationListener listener;
    private ScreenMedicalProfileBirthdayBinding binding;
    private NewProfileInfo data;
    private DatePickerDialog datePickerDialog;

    /**
     * Must be called before the view is created, or before refreshView runs, for the saved date to
     * show.
     */
    public void setData(NewProfileInfo data) {
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_birthday;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenMedicalProfileBirthdayBinding.bind(view);

        LorladorAnalytics.getSharedInstance().trackScreen("Medical ID - Edit (Birthdate)");

        binding.txtBirthday.setOnClickListener(v -> {
            txtBirthdayOnClick();
        });

        binding.btnNext.setOnClickListener(v -> {
            btnNextOnClick();
        });

        refreshView();
    }

    void txtBirthdayOnClick() {
        showDatePicker();
    }

    private void showDatePicker() {
        // The calendar uses UTC to match DATE_FORMAT, so the picker opens on the day the label
        // shows.
        Calendar date = Calendar.getInstance();
        date.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date rawDate;
        try {
            // Text that doesn't parse falls back to the current date.
            rawDate = DATE_FORMAT.parse(binding.txtBirthday.getText().toString());
        } catch (ParseException e) {
            rawDate = null;
        }

        date.setTime(rawDate != null ? rawDate : new Date());

        // The time of day is zeroed, so the reported birth date is midnight UTC.
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        int day = date.get(Calendar.DAY_OF_MONTH);
        int month = date.get(Calendar.MONTH);
        int year = date.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(getAppActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The listener captures date, and set keeps the zeroed time fields, so picking 3
                // March 2001 reports midnight UTC on that day. The month is zero-based, just as
                // the picker delivers it.
                date.set(year, month, day);

                // The label isn't changed here; it is redrawn from data by refreshView.
                listener.onBirthdayChange(date.getTime());

                // Moves focus off the date field before the keyboard is dismissed.
                binding.llContainerView.requestFocus();

                dismissKeyboard();
            }
        }, year, month, day);

        datePickerDialog.setTitle(R.string.select_date);
        datePickerDialog.show();
    }

    public void refreshView() {
        if (binding == null) {
            return;
        }

        // With data present, a missing birth date shows today. With no data, today is sent to the
        // listener instead and the label keeps its layout text.
        if (data != null) {
            binding.txtBirthday.setText(DATE_FORMAT.format(
                    data.getBirthDate() != null ? data.getBirthDate() : new Date()));
        } else {
            listener.onBirthdayChange(new Date());
        }
    }

    void btnNextOnClick() {
        listener.onNext();
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }
}
