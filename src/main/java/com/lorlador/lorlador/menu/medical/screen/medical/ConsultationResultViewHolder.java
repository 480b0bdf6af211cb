/*
 * Renders one consultation result as a list row showing the label, the sub-label and the date it
 * was added, formatted month/day/year.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMedicalOrderListBinding;
import com.lorlador.lorlador.menu.medical.db.ConsultationResult;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConsultationResultViewHolder extends ViewHolder<ConsultationResult> {

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_medical_order_list;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return ViewholderMedicalOrderListBinding.bind(view);
    }

    @Override
    public void updateObject(ConsultationResult consult) {

        // The base class holds the binding returned by initializeViewBinding, which is always the
        // order-list binding, so this cast matches.
        ViewholderMedicalOrderListBinding binding = (ViewholderMedicalOrderListBinding) this.binding;

        String title = consult.getLabel();
        binding.txtLabel.setText(title);

        String subTitle = "";
        if( consult.getSubLabel() != null && consult.getSubLabel().trim().length() > 0 ) {
            subTitle = consult.getSubLabel();
        }
        binding.txtSubLabel.setText(consult.getSubLabel());

        // The pattern is pinned to the US locale so digits and separators do not change with the
        // device locale. Month comes first, so the fifth of March shows as 03/05/ followed by the
        // four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        binding.txtDate.setText( simpleDateFormat.format(consult.getDateAdded()) );

    }

}
