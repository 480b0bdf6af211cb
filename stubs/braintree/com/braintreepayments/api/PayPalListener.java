// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): told how a PayPal flow ended.
package com.braintreepayments.api;

public interface PayPalListener {
    void onPayPalSuccess(PayPalAccountNonce payPalAccountNonce);

    void onPayPalFailure(Exception error);
}
