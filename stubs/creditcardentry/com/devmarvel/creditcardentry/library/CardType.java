// Stands in for creditcardentry's CardType (not served): the brand read off a card number's prefix.
package com.devmarvel.creditcardentry.library;

public enum CardType {
    VISA("^4"),
    MASTERCARD("^(5[1-5]|2[2-7])"),
    AMEX("^3[47]"),
    DISCOVER("^(6011|65|64[4-9])"),
    DINERS("^3(0[0-5]|[68])"),
    JCB("^35");

    private final java.util.regex.Pattern prefix;

    CardType(String prefix) {
        this.prefix = java.util.regex.Pattern.compile(prefix);
    }

    // Null when no brand matches.
    static CardType of(String number) {
        for (CardType type : values()) {
            if (type.prefix.matcher(number).find()) return type;
        }
        return null;
    }
}
