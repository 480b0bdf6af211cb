/*
 * One payment method used in a transaction, with every string field defaulting to empty and read
 * through TransactionPayment.
 */
package com.lorlador.lorlador.history.api.data;

import com.lorlador.lorlador.history.db.TransactionPayment;

public class TransactionPaymentData implements TransactionPayment {

    public String token = "";
    public String type = "";
    /**
     * Two card-type fields exist, and getCardType prefers card_type; e.g. card_type "" with
     * cc_type "visa" yields "visa".
     */
    public String card_type = "";
    public String cc_type = "";
    public String last4 = "";
    public String email = "";

    @Override public String getToken() {
        return token;
    }

    @Override public String getType() {
        return type;
    }

    @Override public String getCardType() {
        // A null or empty card_type falls back to cc_type.
        return card_type == null || card_type.isEmpty() ? cc_type : card_type;
    }

    @Override public String getLast4() {
        return last4;
    }

    @Override public String getEmail() {
        return email;
    }

}
