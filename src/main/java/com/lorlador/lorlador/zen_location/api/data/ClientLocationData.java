package com.lorlador.lorlador.zen_location.api.data;

import com.lorlador.lorlador.zen_location.db.ClientLocation;

/**
 * A saved client address as the server sends it; the fields are named as the payload keys. The
 * type arrives as an object whose name is the type key ("home", "condo", ...).
 */
public class ClientLocationData implements ClientLocation {
    public long id;
    public double latitude;
    public double longitude;
    public LocationTypeData type;
    public String name;
    public String address;
    public String tower_name;
    public String number;
    public String label;
    public String street_name;
    public String guest_name;
    public String notes;
    public String delivery_notes;

    public static class LocationTypeData {
        public String name;
    }

    /**
     * Takes the descriptive fields of an edit that the server accepted; type and coordinates stay.
     */
    public void update(ClientLocation info) {
        name = info.getName();
        address = info.getAddress();
        tower_name = info.getTowerName();
        number = info.getNumber();
        label = info.getLabel();
        street_name = info.getStreetName();
        guest_name = info.getGuestName();
        notes = info.getNotes();
        delivery_notes = info.getDeliveryNotes();
    }

    @Override
    public long getLocationId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getType() {
        return type != null ? type.name : null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStreetName() {
        return street_name;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getTowerName() {
        return tower_name;
    }

    @Override
    public String getGuestName() {
        return guest_name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getDeliveryNotes() {
        return delivery_notes;
    }

    @Override
    public String getNotes() {
        return notes;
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
