// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): told the nonce of a card, or the error.
package com.braintreepayments.api;

public interface CardTokenizeCallback {
    void onResult(CardNonce cardNonce, Exception error);
}
