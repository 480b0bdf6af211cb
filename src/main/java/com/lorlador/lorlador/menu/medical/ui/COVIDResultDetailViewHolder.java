/*
 * Fills a result detail row's two text views with a label and its value, unchanged.
 */
package com.lorlador.lorlador.menu.medical.ui;

import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderCovidResultDetailBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class COVIDResultDetailViewHolder extends ViewHolder<ResultLabelValueData> {
    private ViewholderCovidResultDetailBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_covid_result_detail;
    }

    @Override
    protected ViewholderCovidResultDetailBinding initializeViewBinding(View view) {
        // updateObject reads this field, so binding must have happened before the first update.
        binding = ViewholderCovidResultDetailBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(ResultLabelValueData object) {
        // Text is shown exactly as supplied, with no separator or formatting added.
        binding.txtLabel.setText(object.getLabel());
        binding.txtValue.setText(object.getValue());
    }
}
