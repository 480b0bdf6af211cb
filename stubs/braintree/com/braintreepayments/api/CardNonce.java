// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): the one-time token standing for a card.
package com.braintreepayments.api;

public class CardNonce {
    private final String nonce;

    CardNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getString() {
        return nonce;
    }
}
