/*
 * Payment error dialog for outstanding payments: it keeps the failed token and a message in the
 * arguments, shows the message in place of the layout's own text when it is non-empty, and logs a
 * screen view with the token and the short card label. Rows and selection come from
 * PaymentErrorBaseDialog.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenPaymentOutstandingBinding;

public class PaymentOutstandingDialog extends PaymentErrorBaseDialog {

    // Properties //

    private ScreenPaymentOutstandingBinding binding;

    // Lifecycle //

    public static PaymentOutstandingDialog newInstance(String paymentToken, String message) {
        PaymentOutstandingDialog dialog = new PaymentOutstandingDialog();
        dialog.setToken(paymentToken);
        dialog.setMessage(message);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_payment_outstanding;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenPaymentOutstandingBinding.bind(view);

        String message = getMessage();
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
        }

        // The label is null when the token matches no cached payment method.
        LorladorAnalytics.getSharedInstance().trackScreen("Payments Outstanding Error", new Prop()
                .opt("payment_token", getToken())
                .opt("payment_label", getPaymentLabel())
                .end());
    }

    @Override
    public PaymentOutstandingDialog paymentSelectListener(PaymentErrorBaseDialog.SelectListener selectListener) {
        // Narrows the return type so chained calls keep the subclass; the cast holds because the
        // base method returns this.
        return (PaymentOutstandingDialog) super.paymentSelectListener(selectListener);
    }

}
