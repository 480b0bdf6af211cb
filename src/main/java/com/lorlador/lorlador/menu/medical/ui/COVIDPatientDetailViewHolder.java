/*
 * Shows one patient-detail label/value pair, with a colon added after the label.
 */
package com.lorlador.lorlador.menu.medical.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderCovidPatientDetailBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class COVIDPatientDetailViewHolder extends ViewHolder<ResultLabelValueData> {

    private ViewholderCovidPatientDetailBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_covid_patient_detail;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        // Kept in a field because updateObject reads it, and binding stays null until this has
        // run.
        binding = ViewholderCovidPatientDetailBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(ResultLabelValueData object) {
        // The colon is added here, so labels should arrive without one. Through string
        // concatenation, a null label shows as "null:".
        binding.txtLabel.setText(object.getLabel() + ":");
        binding.txtValue.setText(object.getValue());
    }
}
