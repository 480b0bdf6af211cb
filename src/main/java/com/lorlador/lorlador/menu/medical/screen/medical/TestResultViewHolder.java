/*
 * Binds one LabResult to a list row by showing its label and its date added as MM/dd/yyyy in the
 * US locale, with the sub-label hidden. initializeViewBinding stores the binding that updateObject
 * uses.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMedicalOrderListBinding;
import com.lorlador.lorlador.menu.medical.db.LabResult;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TestResultViewHolder extends ViewHolder<LabResult> {

    private ViewholderMedicalOrderListBinding binding;

    /**
     * Each holder has its own formatter, so the digit order stays fixed whatever the device
     * locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_medical_order_list;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderMedicalOrderListBinding.bind(view);

        return binding;
    }

    @Override
    public void updateObject(LabResult item) {
        binding.txtLabel.setText(item.getLabel());
        // The sub-label is hidden on every bind, so no row ever shows it.
        binding.txtSubLabel.setVisibility(View.GONE);
        binding.txtDate.setText(dateFormat.format(item.getDateAdded()));
    }

}
