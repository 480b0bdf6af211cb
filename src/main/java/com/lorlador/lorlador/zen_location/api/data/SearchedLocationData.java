/*
 * Carries one search hit in public fields and exposes each through the matching SearchedLocation
 * getter unchanged. Callers typed as SearchedLocation therefore see exactly what was stored.
 */
package com.lorlador.lorlador.zen_location.api.data;

import com.lorlador.lorlador.zen_location.db.SearchedLocation;

/**
 * One place found by a text search.
 */
public class SearchedLocationData implements SearchedLocation {
    public String name;
    public String display_address;
    public String address;
    /**
     * Both coordinates are primitive doubles, so a hit whose coordinates were never set reads 0.0
     * rather than null.
     */
    public double latitude;
    public double longitude;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayAddress() {
        return display_address;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}
