/*
 * Read-only promo contract shared by the manager and the dialog, independent of the response
 * class.
 */
package com.lorlador.lorlador.interstitials.eligible.manager;

import java.util.List;

public interface EligiblePromo {

    String getPromoCode();

    String getIconUrl();

    String getTitle();

    String getMessage();

    List<String> getPaymentMethodTokens();

}
