// Stands in for creditcardentry's CreditCard (not served): the card entered in a CreditCardForm.
package com.devmarvel.creditcardentry.library;

public class CreditCard {
    private final String cardNumber;
    private final String securityCode;
    private final Integer expMonth;
    private final Integer expYear;
    private final CardType cardType;

    CreditCard(String cardNumber, String securityCode, Integer expMonth, Integer expYear, CardType cardType) {
        this.cardNumber = cardNumber;
        this.securityCode = securityCode;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    // Two digits, as typed in MM/YY.
    public Integer getExpYear() {
        return expYear;
    }

    public CardType getCardType() {
        return cardType;
    }
}
