/*
 * Formats peso amounts with grouping and two decimals; 1234.5 gives "₱1,234.50" where the default
 * locale groups with commas.
 */
package com.lorlador.lorlador.util;

import java.text.DecimalFormat;

public class CurrencyUtils {
    private static final String UNIT = "₱";
    private static final DecimalFormat format;

    static {
        format = new DecimalFormat("#,##0.00");
    }

    public static String formatPrice(double amount) {
        // Only an exact zero shows "FREE"; negative amounts go on and come back as "N/A".
        return amount == 0 ? "FREE" : formatExactAmount(amount);
    }

    /**
     * Formats the amount with the currency sign; negative amounts give "N/A".
     */
    public static String formatExactAmount(double amount) {
        return amount < 0 ? "N/A" : String.format("%s%s", UNIT, format.format(amount));
    }
    public static String formatExactAmountNegative(double amount) {
        // The absolute value is formatted and "-" is put in front, so -12.5 gives "-₱12.50"
        // instead of "N/A".
        boolean isNegative = amount < 0;
        return String.format("%s%s", isNegative ? "-" : "", formatExactAmount(Math.abs(amount)));
    }
}
