/*
 * Shows one PaymentMethod as a list row. The two overrides give the generic ViewHolder base this
 * row's layout and its view binding, and updateObject fills that binding's icon, label and default
 * marker from the data.
 */
package com.lorlador.lorlador.payment.viewholder;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderPaymentMethodBinding;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class PaymentViewHolder extends ViewHolder<PaymentMethod> {

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_payment_method;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return ViewholderPaymentMethodBinding.bind(view);
    }

    @Override
    public void updateObject(PaymentMethod data) {
        // A null method changes no views and only logs, so the row keeps whatever an earlier bind
        // put in it.
        if (data == null) {
            Log.d("VIEWHOLDER", "Object is empty.");
            return;
        }

        // The binding is expected to be the ViewholderPaymentMethodBinding made in
        // initializeViewBinding; any other binding type would throw ClassCastException here.
        ViewholderPaymentMethodBinding viewBinding = (ViewholderPaymentMethodBinding) binding;

        // the payment image
        viewBinding.paymentIcon.setImageBitmap(PaymentMethodUtil.imageIcon(viewBinding.paymentIcon.getContext(), data));

        // the payment label
        viewBinding.paymentLabel.setText(PaymentMethodUtil.identifier(data));

        // set the visiblity of the default icon based on whether the payment method is defaulted
        if (data.isDefaultMethod()) {
            viewBinding.defaultIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so default and non-default rows
            // lay out the same.
            viewBinding.defaultIcon.setVisibility(View.INVISIBLE);
        }
    }
}
