/*
 * Read-only view of one search result, with display text and coordinates.
 */
package com.lorlador.lorlador.zen_location.db;

public interface SearchedLocation {

    String getName();

    String getDisplayAddress();

    String getAddress();

    double getLatitude();

    double getLongitude();
}
