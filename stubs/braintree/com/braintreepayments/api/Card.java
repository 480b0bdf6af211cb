// Stands in for Braintree Android v4 (com.braintreepayments.api, not served; billing): the card input to tokenize.
package com.braintreepayments.api;

public class Card {
    String number, cvv, expirationMonth, expirationYear, cardholderName;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
}
