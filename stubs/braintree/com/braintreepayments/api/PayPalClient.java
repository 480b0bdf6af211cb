// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): the PayPal flow. There is no PayPal here, so every flow answers
// cancelled by the user (on the main thread), and no account is added.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PayPalClient {
    private PayPalListener listener;

    public PayPalClient(Fragment fragment, BraintreeClient braintreeClient) {
    }

    public void setListener(PayPalListener listener) {
        this.listener = listener;
    }

    public void tokenizePayPalAccount(FragmentActivity activity, PayPalVaultRequest request) {
        final PayPalListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onPayPalFailure(new UserCanceledException("User canceled PayPal."));
        });
    }
}
