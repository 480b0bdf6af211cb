/*
 * Read-only view of a saved client location: labels, address parts, guest and delivery notes, and
 * coordinates, keyed by a numeric id.
 */
package com.lorlador.lorlador.zen_location.db;

public interface ClientLocation {

    long getLocationId();

    String getLabel();

    String getType();

    String getName();

    String getStreetName();

    String getNumber();

    String getTowerName();

    String getGuestName();

    String getAddress();

    String getDeliveryNotes();

    String getNotes();

    double getLatitude();

    double getLongitude();
}
