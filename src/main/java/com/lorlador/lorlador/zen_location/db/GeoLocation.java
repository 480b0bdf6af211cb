/*
 * Read-only view of an address found for a point, with name, street, city and display lines.
 */
package com.lorlador.lorlador.zen_location.db;

public interface GeoLocation {

    String getName();

    String getStreet();

    String getCity();

    String getDisplayAddress1();

    String getDisplayAddress2();

    String getAddress();

}
