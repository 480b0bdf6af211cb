/*
 * Fills a test detail row's two text views with a label and its value, unchanged.
 */
package com.lorlador.lorlador.menu.medical.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderCovidTestDetailBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class COVIDTestDetailViewHolder extends ViewHolder<ResultLabelValueData> {

    private ViewholderCovidTestDetailBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_covid_test_detail;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        // updateObject reads this field, so binding must have happened before the first update.
        binding = ViewholderCovidTestDetailBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(ResultLabelValueData object) {
        // Text is shown exactly as supplied, with no separator or formatting added.
        binding.txtLabel.setText(object.getLabel());
        binding.txtValue.setText(object.getValue());
    }
}
