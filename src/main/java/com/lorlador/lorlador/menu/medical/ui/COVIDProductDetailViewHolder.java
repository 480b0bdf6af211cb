/*
 * Fills a product detail row's two text views with a label and its value, unchanged.
 */
package com.lorlador.lorlador.menu.medical.ui;

import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderCovidProductDetailBinding;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

/**
 * ViewHolder used to display a label/value data field derived from a product.
 */
public class COVIDProductDetailViewHolder extends ViewHolder<ResultLabelValueData> {

    private ViewholderCovidProductDetailBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_covid_product_detail;
    }

    @Override
    protected ViewholderCovidProductDetailBinding initializeViewBinding(View view) {
        // updateObject depends on this having run first, because binding starts as null.
        binding = ViewholderCovidProductDetailBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(ResultLabelValueData object) {
        // No separator is added here, unlike the patient row, so any colon has to be part of the
        // label text already.
        binding.txtLabel.setText(object.getLabel());
        binding.txtValue.setText(object.getValue());
    }
}
