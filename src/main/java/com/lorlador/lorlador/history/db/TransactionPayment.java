/*
 * Read-only view of one payment recorded for a past appointment.
 */
package com.lorlador.lorlador.history.db;

public interface TransactionPayment {

    String getToken();

    String getType();

    String getCardType();
    
    String getLast4();

    String getEmail();

}
