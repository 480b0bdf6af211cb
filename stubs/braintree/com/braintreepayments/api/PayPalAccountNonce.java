// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): the one-time token standing for a PayPal account.
package com.braintreepayments.api;

public class PayPalAccountNonce {
    private final String nonce;

    PayPalAccountNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getString() {
        return nonce;
    }
}
