/*
 * Shows a dialog that asks the caller's question above a month-and-year date field. Tapping the
 * field opens a platform date picker that allows no date later than now, and the picked date
 * replaces the one shown. The date is kept in selectedDate and shown through a shared UTC "MMMM
 * yyyy" formatter. The picker starts from the text currently shown, which the same formatter
 * parses back. Confirm and close both dismiss the dialog first and then report to the Listener
 * given to newInstance; confirm passes selectedDate.
 */
package com.lorlador.lorlador.screening.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenScreeningDateSelectionDialogBinding;
import com.lorlador.lorlador.ui.dialog.BaseDialog;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ScreeningDateSelectionDialog extends BaseDialog {
    /**
     * Shared formatter for the full month name and four-digit year in US English. It is set to UTC
     * below so that display and the parsing in showDatePicker agree whatever the device's zone.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("MMMM yyyy", Locale.US);

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public interface Listener {
        void onConfirm(Date date);

        void onCancel();
    }

    /**
     * The listener and header are kept in fields, not in the Bundle. selectedDate starts at the
     * current time. The button text and drawables start unset, so onViewCreated keeps the layout's
     * defaults.
     */
    public static ScreeningDateSelectionDialog newInstance(String headerTitle, Listener listener) {
        final Bundle args = new Bundle();

        final ScreeningDateSelectionDialog fragment = new ScreeningDateSelectionDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.headerTitle = headerTitle;
        fragment.selectedDate = new Date();
        fragment.positiveButton = null;
        fragment.drawablePositiveButton = 0;
        fragment.drawableNegativeButton = 0;
        return fragment;
    }

    private ScreenScreeningDateSelectionDialogBinding binding;
    private int drawablePositiveButton;
    private int drawableNegativeButton;
    private Listener listener;
    private String headerTitle;
    private Date selectedDate;
    private String positiveButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity());

        final int[] animations = LorladorAlertDialog.AnimStyles;
        if (dialog.getWindow() != null) {
            // Picks one of LorladorAlertDialog.AnimStyles at random. Math.random is in [0,1), so
            // with 4 styles the product falls in [0,4) and the cast gives an index from 0 to 3.
            dialog.getWindow().setWindowAnimations(animations[(int) (animations.length * Math.random())]);
        }

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_screening_date_selection_dialog;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenScreeningDateSelectionDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setupClickListeners();

        binding.txtQuestion.setText(headerTitle);
        // newInstance sets selectedDate. The fallback shows the current month if the date is null.
        binding.txtDate.setText(selectedDate != null ? DATE_FORMAT.format(selectedDate) : DATE_FORMAT.format(new Date()));

        // A value of 0 or the transparent color leaves the layout's confirm background unchanged.
        // Any other value replaces the background and turns the label text white.
        if (this.drawablePositiveButton != 0 && this.drawablePositiveButton != R.color.transparent) {
            binding.btnConfirm.setBackgroundResource(drawablePositiveButton);
            binding.btnPositive.setTextColor(getResources().getColor(android.R.color.white));
        }

        if (this.drawableNegativeButton != 0 && this.drawableNegativeButton != R.color.transparent) {
            binding.btnClose.setBackgroundResource(drawableNegativeButton);
        }
        // A null positiveButton keeps the label from the layout.
        if (positiveButton != null) {
            binding.btnPositive.setText(positiveButton);
        }
    }

    private void setupClickListeners() {
        binding.txtDate.setOnClickListener(v -> txtDateOnClick());
        binding.btnConfirm.setOnClickListener(v -> btnConfirmClicked());
        binding.btnClose.setOnClickListener(v -> closeButtonClicked());
    }

    void txtDateOnClick() {
        showDatePicker();
    }

    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date parsed;
        try {
            // The shown text holds only month and year, so parsing yields the first day of that
            // month at midnight UTC. A parse failure or null result falls back to now.
            parsed = DATE_FORMAT.parse(binding.txtDate.getText().toString());
        } catch (ParseException exc) {
            parsed = null;
        }

        if (parsed == null) {
            parsed = new Date();
        }

        calendar.setTime(parsed);

        // Clears the time fields so the picked date lands at midnight UTC, because the picker
        // callback sets only year, month and day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);

        @SuppressWarnings("CodeBlock2Expr")
        final DatePickerDialog picker = new DatePickerDialog(requireActivity(), (datePicker, year1, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, the same as Calendar.MONTH, so it is passed straight
            // through. The calendar keeps its UTC zone and zeroed time.
            calendar.set(year1, monthOfYear, dayOfMonth);

            final Date updatedDate = calendar.getTime();
            onSelectedDateChanged(updatedDate);
        }, year, month, day);

        // Caps the picker at the current moment so no future date can be chosen.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.setTitle(R.string.select_date);
        picker.show();
    }

    private void onSelectedDateChanged(Date updatedDate) {
        selectedDate = updatedDate;
        binding.txtDate.setText(selectedDate != null ? DATE_FORMAT.format(selectedDate) : DATE_FORMAT.format(new Date()));
    }

    void btnConfirmClicked() {
        // With no view the dialog is already torn down, so the tap is ignored and the listener is
        // not called.
        if (getView() == null) {
            return;
        }
        // The dialog is dismissed before the listener runs, so the listener gets selectedDate
        // after this dialog has started closing.
        dismissAllowingStateLoss();
        listener.onConfirm(selectedDate);
    }

    void closeButtonClicked() {
        if (getView() == null) {
            return;
        }
        dismissAllowingStateLoss();
        listener.onCancel();
    }
}
