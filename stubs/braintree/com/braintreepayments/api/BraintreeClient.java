// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): the client bound to a client token.
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {
    final String authorization;

    public BraintreeClient(Context context, String authorization) {
        this.authorization = authorization;
    }
}
