/*
 * Holds one eligible promo as parsed from the service response and exposes it through the
 * EligiblePromo interface, so the manager and dialog code don't depend on the raw snake_case
 * fields.
 */
package com.lorlador.lorlador.interstitials.eligible.api.data;

import com.lorlador.lorlador.interstitials.eligible.manager.EligiblePromo;

import java.util.ArrayList;
import java.util.List;

public class EligiblePromoData implements EligiblePromo {

    public String promo_code;
    public String dialog_icon_url;
    public String dialog_title;
    public String dialog_message;
    public List<String> payment_method_tokens;

    @Override
    public String getPromoCode() {
        return promo_code;
    }

    @Override
    public String getIconUrl() {
        return dialog_icon_url;
    }

    @Override
    public String getTitle() {
        return dialog_title;
    }

    @Override
    public String getMessage() {
        return dialog_message;
    }

    @Override
    public List<String> getPaymentMethodTokens() {
        // A missing token list becomes an empty list that is stored, so callers such as the
        // dialog's payment check can call size() and iterate without a null test.
        if (payment_method_tokens == null) {
            payment_method_tokens = new ArrayList<>();
        }

        return payment_method_tokens;
    }
}
