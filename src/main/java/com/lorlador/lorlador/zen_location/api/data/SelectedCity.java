/*
 * Describes a chosen place as an identifier, a name and coordinates, and can be stored through
 * Java serialization. Static factories fill it from an Android Location, a searched city or a
 * stored client location, and asLocation turns it back into a Location through LocationHelper.
 */
package com.lorlador.lorlador.zen_location.api.data;

import android.location.Location;

import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.db.GeoLocation;

import java.io.Serializable;

public class SelectedCity implements Serializable {

    protected String identifier;
    protected double latitude;
    protected double longitude;

    protected String name;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Passes the identifier as the first argument; a city built by fromSearch never sets one, so
     * it passes null here.
     */
    public Location asLocation() {
        return LocationHelper.createLocation(
            getIdentifier(), getLatitude(), getLongitude()
        );
    }

    /**
     * Uses the geo location's address as the display name.
     */
    public static SelectedCity fromLocation(Location location, GeoLocation geoLocation) {
        return fromLocation(location, geoLocation.getAddress());
    }

    public static SelectedCity fromLocation(Location location, String name) {
        final SelectedCity result = new SelectedCity();
        // The Location's provider string becomes the identifier.
        result.setIdentifier(location.getProvider());
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        result.setName(name);
        return result;
    }

    public static SelectedCity fromSearch(SearchedCity city) {
        final SelectedCity result = new SelectedCity();
        result.setLatitude(city.getLatitude());
        result.setLongitude(city.getLongitude());

        // With a country, a city Paris in France gets the name Paris, France; without one, just
        // Paris.
        if (city.getCountry() != null) {
            result.setName(String.format(
                "%s, %s", city.getName(), city.getCountry().getName()
            ));
        } else {
            result.setName(city.getName());
        }

        return result;
    }

    public static SelectedCity fromClientLocation(ClientLocation location) {
        final SelectedCity result = new SelectedCity();
        // The numeric location id is kept as text, so id 42 becomes the identifier 42.
        result.setIdentifier(String.valueOf(location.getLocationId()));
        result.setName(location.getAddress());
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        return result;
    }

}
