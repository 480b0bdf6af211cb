/*
 * Turns the lab-result clinical entry row layout into a holder of typed view references. Either
 * inflate overload builds the view tree from its layout resource and passes the root to bind. bind
 * finds four AppTextViews and a MedicalResultReferenceChartView by id and stores them with the
 * root LinearLayout in final fields. Only bind calls the private constructor, and only after every
 * lookup succeeded, so a caller never gets a half-filled binding; a missing view ends in a
 * NullPointerException naming the first absent id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.ui.MedicalResultReferenceChartView;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderMyHealthLabResultClinicalEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppTextView entryCriteria;

    @NonNull
    public final AppTextView entryLabel;

    @NonNull
    public final AppTextView entryName;

    @NonNull
    public final AppTextView entryValue;

    @NonNull
    public final MedicalResultReferenceChartView referenceChartView;

    private ViewholderMyHealthLabResultClinicalEntryBinding(@NonNull LinearLayout rootView, @NonNull AppTextView entryCriteria, @NonNull AppTextView entryLabel, @NonNull AppTextView entryName, @NonNull AppTextView entryValue, @NonNull MedicalResultReferenceChartView referenceChartView) {
        this.rootView = rootView;
        this.entryCriteria = entryCriteria;
        this.entryLabel = entryLabel;
        this.entryName = entryName;
        this.entryValue = entryValue;
        this.referenceChartView = referenceChartView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewholderMyHealthLabResultClinicalEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and
        // the row is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMyHealthLabResultClinicalEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // Passing false keeps the return value the newly inflated root rather than the parent; the
        // parent, when given, only supplies LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.viewholder_my_health_lab_result_clinical_entry, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderMyHealthLabResultClinicalEntryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view it was
        // seeking, so the code after the block can report it; lookups run in field order and stop
        // at the first miss.
        missingId: {
            id = R.id.entryCriteria;
            AppTextView entryCriteria = ViewBindings.findChildViewById(rootView, id);
            if (entryCriteria == null) {
                break missingId;
            }

            id = R.id.entryLabel;
            AppTextView entryLabel = ViewBindings.findChildViewById(rootView, id);
            if (entryLabel == null) {
                break missingId;
            }

            id = R.id.entryName;
            AppTextView entryName = ViewBindings.findChildViewById(rootView, id);
            if (entryName == null) {
                break missingId;
            }

            id = R.id.entryValue;
            AppTextView entryValue = ViewBindings.findChildViewById(rootView, id);
            if (entryValue == null) {
                break missingId;
            }

            id = R.id.referenceChartView;
            MedicalResultReferenceChartView referenceChartView = ViewBindings.findChildViewById(rootView, id);
            if (referenceChartView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a root that is not a
            // LinearLayout.
            return new ViewholderMyHealthLabResultClinicalEntryBinding((LinearLayout) rootView, entryCriteria,
                    entryLabel, entryName, entryValue, referenceChartView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
