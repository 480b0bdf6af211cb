/*
 * Shows health-check results. The view is inflated, the shared CorporateHealthManager is asked for
 * measurements, and the callback fills text views from what comes back. Each RecordEntry is
 * matched by its EntryType to one text view and labelled with its value and that type's subType.
 * The six visual-acuity parts are gathered into three strings and set after the loop. A null
 * measurement shows an alert instead. The callback and onDestroyView share the binding field, so
 * the callback checks it before touching any view.
 */
package com.lorlador.lorlador.menu.medical.screen.ape;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.databinding.ViewApeResultsBinding;
import com.lorlador.lorlador.menu.medical.db.ape.EntryType;
import com.lorlador.lorlador.menu.medical.db.ape.RecordEntry;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;

public class MyHealthAPEScreen extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; null means the view no longer exists,
     * which the fetch callback checks.
     */
    private ViewApeResultsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ViewApeResultsBinding.inflate(inflater, container, false);
        // The callback receives either a measurement or, when that is null, an error message used
        // in the else branch; views with no matching entry keep their layout text.
        CorporateHealthManager.getSharedInstance().fetchMeasurements((measurement, error) -> {

            // onDestroyView may have run before the callback, setting binding to null; returning
            // here avoids writing to views that are gone.
            if (binding == null) return;

            // Visual acuity readings, each built as "A/B": OS, OD and OU
            StringBuilder visA = new StringBuilder();
            StringBuilder visB = new StringBuilder();
            StringBuilder visC = new StringBuilder();

            if (measurement != null) {

                for (RecordEntry entry : measurement.getEntries()) {

                    // A null value shows as "-", so a missing reading still gets a label; a value
                    // of 18 becomes "18", then "18 " followed by the subType.
                    String value = entry.getValue() == null ? "-" : String.valueOf(entry.getValue());

                    // Each known type writes to its own text view, so if a type appears twice the
                    // later entry's text replaces the earlier one; types with no branch are
                    // skipped.
                    if (entry.getType() == EntryType.RESPIRATORY_RATE) {
                        binding.txtRR.setText(String.format("%s %s", value, EntryType.RESPIRATORY_RATE.subType));
                    }

                    if (entry.getType() == EntryType.BODY_TEMPERATURE) {
                        binding.txtTemp.setText(String.format("%s %s", value, EntryType.BODY_TEMPERATURE.subType));
                    }

                    if (entry.getType() == EntryType.BP_SYSTOLIC) {
                        binding.txtSystolic.setText(String.format("%s %s", value, EntryType.BP_SYSTOLIC.subType));
                    }

                    if (entry.getType() == EntryType.BP_DIASTOLIC) {
                        binding.txtDiastolic.setText(String.format("%s %s", value, EntryType.BP_DIASTOLIC.subType));
                    }

                    if (entry.getType() == EntryType.BP_PULSE_RATE) {
                        binding.txtPulse.setText(String.format("%s %s", value, EntryType.BP_PULSE_RATE.subType));
                    }

                    if (entry.getType() == EntryType.HEIGHT) {
                        binding.txtHeight.setText(String.format("%s %s", value, EntryType.HEIGHT.subType));
                    }

                    if (entry.getType() == EntryType.WEIGHT) {
                        binding.txtWeight.setText(String.format("%s %s", value, EntryType.WEIGHT.subType));
                    }

                    if (entry.getType() == EntryType.BMI) {
                        binding.txtBMI.setText(String.format("%s %s", value, EntryType.BMI.subType));
                    }

                    if (entry.getType() == EntryType.BODY_FAT_PERCENTAGE) {
                        binding.txtBodyFat.setText(String.format("%s %s", value, EntryType.BODY_FAT_PERCENTAGE.subType));
                    }

                    if (entry.getType() == EntryType.SKEL_MUS_PERCENTAGE) {
                        binding.txtSkeletal.setText(String.format("%s %s", value, EntryType.SKEL_MUS_PERCENTAGE.subType));
                    }

                    if (entry.getType() == EntryType.VIS_FAT_LVL) {
                        binding.txtVisceral.setText(String.format("%s %s", value, EntryType.VIS_FAT_LVL.subType));
                    }

                    if (entry.getType() == EntryType.WAIST) {
                        binding.txtWaistline.setText(String.format("%s %s", value, EntryType.WAIST.subType));
                    }

                    if (entry.getType() == EntryType.BASAL_METABOLISM) {
                        binding.txtBasal.setText(String.format("%s %s", value, EntryType.BASAL_METABOLISM.subType));
                    }

                    // Acuity parts are appended in the order the entries arrive, so the "A/B"
                    // shape relies on the A entry coming before its B entry: VA_OS_A 20 then
                    // VA_OS_B 40 gives "20/40", and an A with no B leaves "20/".
                    if (entry.getType() == EntryType.VA_OS_A) {
                        visA.append(value).append("/");
                    }

                    if (entry.getType() == EntryType.VA_OS_B) {
                        visA.append(value);
                    }

                    if (entry.getType() == EntryType.VA_OD_A) {
                        visB.append(value).append("/");
                    }

                    if (entry.getType() == EntryType.VA_OD_B) {
                        visB.append(value);
                    }

                    if (entry.getType() == EntryType.VA_OU_A) {
                        visC.append(value).append("/");
                    }

                    if (entry.getType() == EntryType.VA_OU_B) {
                        visC.append(value);
                    }

                }

                // A reading is set only when at least one of its parts arrived; with none the
                // builder stays empty and the layout's text is kept.
                if (visA.toString().trim().length() > 0)
                    binding.txtOS.setText(visA.toString());
                if (visB.toString().trim().length() > 0)
                    binding.txtOD.setText(visB.toString());
                if (visC.toString().trim().length() > 0)
                    binding.txtOU.setText(visC.toString());

            } else {

                // Reached only when measurement is null; the error passed with it becomes the
                // message, and the last argument names the dialog.
                AppAlertDialog.newInstance(true).setPositiveButton("OK").setMessage(error).showSafe(this, "Review Vitals Fetch Data Error");
            }

        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Nulling the binding releases the view hierarchy and tells a late fetch callback that the
        // views are gone.
        binding = null;
    }
}
