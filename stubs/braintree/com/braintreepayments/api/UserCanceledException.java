// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): the user left the flow.
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
    public UserCanceledException(String message) {
        super(message);
    }
}
