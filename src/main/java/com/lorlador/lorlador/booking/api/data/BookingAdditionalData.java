/*
 * A labelled extra charge amount, listed in BookingTotalData's additionals.
 */
package com.lorlador.lorlador.booking.api.data;

public class BookingAdditionalData {

    protected String label;
    protected double amount;

    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }
}
