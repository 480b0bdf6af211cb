/*
 * Holds one found address in public string fields. Each GeoLocation getter returns its field as
 * stored, so callers that only know GeoLocation read the same values, including null for a field
 * never set.
 */
package com.lorlador.lorlador.zen_location.api.data;

import com.lorlador.lorlador.zen_location.db.GeoLocation;

/**
 * The address found for a coordinate, split into the lines the screens show.
 */
public class GeoLocationData implements GeoLocation {
    public String name;
    public String street;
    public String city;
    /**
     * The first of the two display lines; getDisplayAddress1 returns it unchanged, null when
     * unset.
     */
    public String display_address_1;
    public String display_address_2;
    public String address;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getDisplayAddress1() {
        return display_address_1;
    }

    @Override
    public String getDisplayAddress2() {
        return display_address_2;
    }

    @Override
    public String getAddress() {
        return address;
    }
}
