/*
 * Read-only view of an extension option: its duration and its price.
 */
package com.lorlador.lorlador.booking.db;

public interface BookingExtension {
    int getDuration();
    double getPrice();
}
