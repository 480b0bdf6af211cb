/*
 * Payment error dialog for a failed charge of services and a tip. Besides the base dialog's token
 * and message, it keeps the service cost and tip in the arguments and shows each as an unpaid
 * transaction row, hiding any row whose amount is zero or less. It logs a screen view with the
 * token and the short card label, and retry choices come from PaymentErrorBaseDialog.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenPaymentServiceErrorBinding;

public class PaymentServiceErrorDialog extends PaymentErrorBaseDialog {

    // Properties //

    private ScreenPaymentServiceErrorBinding binding;

    // Lifecycle //

    public static PaymentServiceErrorDialog newInstance(String paymentToken, double serviceCost, double tip, String message) {
        PaymentServiceErrorDialog dialog = new PaymentServiceErrorDialog();
        dialog.setToken(paymentToken);
        dialog.setServiceCost(serviceCost);
        dialog.setTip(tip);
        dialog.setMessage(message);

        return dialog;
    }

    // Properties //

    protected void setServiceCost(double value) {
        getArguments().putDouble("serviceCost", value);
    }

    protected double getServiceCost() {
        // A missing value reads as 0.0, which createView treats as no row to show.
        return getArguments().getDouble("serviceCost", 0.0);
    }

    protected void setTip(double value) {
        getArguments().putDouble("tip", value);
    }

    protected double getTip() {
        return getArguments().getDouble("tip", 0.0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_payment_service_error;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenPaymentServiceErrorBinding.bind(view);

        String message = getMessage();
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
        }

        // E.g. a service cost of 25.0 and a tip of 0 show only the Services row, marked unpaid,
        // and hide the Tip row.
        if (getServiceCost() > 0.0) {
            updateTransaction(binding.serviceTransaction.getRoot(), "Services", getServiceCost(), false);
        } else {
            binding.serviceTransaction.getRoot().setVisibility(View.GONE);
        }

        if (getTip() > 0.0) {
            updateTransaction(binding.tipTransaction.getRoot(), "Tip", getTip(), false);
        } else {
            binding.tipTransaction.getRoot().setVisibility(View.GONE);
        }

        // The label is null when the token matches no cached payment method.
        LorladorAnalytics.getSharedInstance().trackScreen("Payments All Services Error", new Prop()
                .opt("payment_token", getToken())
                .opt("payment_label", getPaymentLabel())
                .end());
    }

    @Override
    public PaymentServiceErrorDialog paymentSelectListener(PaymentErrorBaseDialog.SelectListener selectListener) {
        // Narrows the return type so chained calls keep the subclass; the cast holds because the
        // base method returns this.
        return (PaymentServiceErrorDialog) super.paymentSelectListener(selectListener);
    }
}
