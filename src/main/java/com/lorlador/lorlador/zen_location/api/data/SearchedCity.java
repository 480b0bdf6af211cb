package com.lorlador.lorlador.zen_location.api.data;

/**
 * A city found by name, with its center and, when known, its country.
 */
public class SearchedCity {
    public String name;
    public double latitude;
    public double longitude;
    public Country country;

    public static class Country {
        public String name;

        public String getName() {
            return name;
        }
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Country getCountry() {
        return country;
    }
}
