/*
 * Realm-stored record of one saved client location, exposed through the ClientLocation interface.
 * It holds coordinates, a type, display and address parts, and free-text notes. Both constructors
 * first put every field at a default: zero ids and coordinates, type "home", and empty strings.
 * The copy constructor then overwrites the fields from another ClientLocation.
 */
package com.lorlador.lorlador.zen_location.db;

import io.realm.RealmObject;

public class LocationModel extends RealmObject implements ClientLocation {

    /**
     * userId is not part of the copy from a ClientLocation and only changes through setUserId.
     */
    private long userId;
    private long locationId;

    private String type;
    private double latitude;
    private double longitude;
    private String name;
    private String address;

    private String towerName;
    private String number;

    private String label;
    private String streetName;

    private String guestName;

    private String notes;
    /**
     * deliveryNotes gets its empty default from this initializer, because neither constructor
     * assigns it a default.
     */
    private String deliveryNotes = "";

    /**
     * Realm needs a public no-argument constructor to build instances when it reads them. Every
     * field starts non-null here, so a fresh object never returns null from a getter.
     */
    public LocationModel() {
        userId = 0;
        locationId = 0;
        type = "home";
        latitude = 0;
        longitude = 0;
        name = "";
        address = "";
        towerName = "";
        number = "";
        label = "";
        streetName = "";
        guestName = "";
        notes = "";
    }

    /**
     * Copies every ClientLocation value except the user id, which stays 0. The defaults are set
     * first, but each setter then stores whatever the source returns, so a null from the source
     * replaces the empty default.
     */
    public LocationModel(ClientLocation clientLocation) {
        userId = 0;
        locationId = 0;
        type = "home";
        latitude = 0;
        longitude = 0;
        name = "";
        address = "";
        towerName = "";
        number = "";
        label = "";
        streetName = "";
        guestName = "";
        notes = "";

        setLocationId(clientLocation.getLocationId());
        setType(clientLocation.getType());
        setLatitude(clientLocation.getLatitude());
        setLongitude(clientLocation.getLongitude());
        setName(clientLocation.getName());
        setAddress(clientLocation.getAddress());
        setTowerName(clientLocation.getTowerName());
        setNumber(clientLocation.getNumber());
        setLabel(clientLocation.getLabel());
        setStreetName(clientLocation.getStreetName());
        setGuestName(clientLocation.getGuestName());
        setNotes(clientLocation.getNotes());
        setDeliveryNotes(clientLocation.getDeliveryNotes());
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTowerName() {
        return towerName;
    }

    public void setTowerName(String towerName) {
        this.towerName = towerName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    @Override
    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
