// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): a request to vault a PayPal account.
package com.braintreepayments.api;

public class PayPalVaultRequest {
}
