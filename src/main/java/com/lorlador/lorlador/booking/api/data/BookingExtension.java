/*
 * A duration and price pair describing a booking extension.
 */
package com.lorlador.lorlador.booking.api.data;

public class BookingExtension {

    protected int duration;
    protected double price;

    public int getDuration() {
        return duration;
    }

    public double getPrice() {
        return price;
    }
}
