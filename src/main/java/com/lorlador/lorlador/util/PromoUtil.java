/*
 * Formats a promo's discount for display and applies it to a price, giving a fixed amount
 * precedence over a percentage.
 */
package com.lorlador.lorlador.util;

import com.lorlador.lorlador.account.api.data.Promo;

import java.util.Locale;

public final class PromoUtil {
    public static String discountString(Promo promo) {
        if (promo == null) {
            return "";
        }

        if (promo.getDiscountAmount() > 0) {
            return "- " + CurrencyUtils.formatPrice((float) promo.getDiscountAmount());
        } else if (promo.getDiscountPercent() < 1) {
            // The percent is stored as a fraction: 0.25 gives "25% OFF", and 0 gives "0% OFF".
            return String.format(Locale.US, "%.0f%% OFF", 100 * promo.getDiscountPercent());
        } else {
            return "";
        }
    }

    public static double applyDiscount(Promo promo, double price) {
        if (promo == null) {
            return 0;
        }

        if (promo.getDiscountAmount() > 0) {
            // A fixed amount wins and is not clamped: 5 off 20 gives 15, and 30 off 20 gives -10.
            return price - promo.getDiscountAmount();
        } else {
            return price * (1 - promo.getDiscountPercent());
        }
    }
}
