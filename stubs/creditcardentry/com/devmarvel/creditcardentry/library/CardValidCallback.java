// Stands in for creditcardentry's CardValidCallback (not served): told when the card becomes valid.
package com.devmarvel.creditcardentry.library;

public interface CardValidCallback {
    void cardValid(CreditCard card);
}
