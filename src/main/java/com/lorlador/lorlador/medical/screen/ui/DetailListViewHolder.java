/*
 * Shows one string in the detail text view of a list row; initializeViewBinding stores the binding
 * that updateObject later writes to.
 */
package com.lorlador.lorlador.medical.screen.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderDetailListBinding;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class DetailListViewHolder extends ViewHolder<String> {

    private ViewholderDetailListBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_detail_list;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderDetailListBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(String object) {
        // A null string just clears the text, since TextView.setText treats null as empty.
        binding.detail.setText(object);
    }
}
