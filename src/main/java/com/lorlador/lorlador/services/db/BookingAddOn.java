/*
 * An add-on type extended with its availability state, notes and flag.
 */
package com.lorlador.lorlador.services.db;

public interface BookingAddOn extends AddOnType {

    AvailabilityType getAvailabilityType();

    String getAvailabilityNotes();

    boolean isAvailable();

}
