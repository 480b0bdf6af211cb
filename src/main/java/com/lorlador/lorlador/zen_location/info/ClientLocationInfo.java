/*
 * Holds one client location in mutable form. The copy constructor fills it from any
 * ClientLocation, the setters change it while the user edits, and writeToParcel with the Parcel
 * constructor carry it between screens. locality has no ClientLocation getter, so a copy takes it
 * only from another ClientLocationInfo, and the parcel carries it as the last value. locationId
 * has no setter; it comes only from a copy or a parcel and stays 0 in an info built empty.
 */
package com.lorlador.lorlador.zen_location.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlador.lorlador.zen_location.db.ClientLocation;

/**
 * A client address being added or edited. It starts empty, or as a copy of a saved location, and
 * travels between the form screens as a Parcelable.
 */
public class ClientLocationInfo implements ClientLocation, Parcelable {
    private long locationId;
    private String label;
    private String type;
    private String name;
    private String streetName;
    private String number;
    private String towerName;
    private String guestName;
    private String address;
    private String deliveryNotes;
    private String notes;
    private double latitude;
    private double longitude;
    /**
     * Outside the ClientLocation interface; null until setLocality is called or a source info
     * carries it.
     */
    private String locality;

    public ClientLocationInfo() {
    }

    /**
     * Copies every field; a null location gives an empty info.
     */
    public ClientLocationInfo(ClientLocation location) {
        // With a null source every field keeps its default: null strings, an id of 0 and
        // coordinates of 0.0.
        if (location == null) {
            return;
        }
        locationId = location.getLocationId();
        label = location.getLabel();
        type = location.getType();
        name = location.getName();
        streetName = location.getStreetName();
        number = location.getNumber();
        towerName = location.getTowerName();
        guestName = location.getGuestName();
        address = location.getAddress();
        deliveryNotes = location.getDeliveryNotes();
        notes = location.getNotes();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Other ClientLocation types expose no locality, so for them locality stays null.
        if (location instanceof ClientLocationInfo) {
            locality = ((ClientLocationInfo) location).locality;
        }
    }

    @Override
    public long getLocationId() {
        return locationId;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    @Override
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String getTowerName() {
        return towerName;
    }

    public void setTowerName(String towerName) {
        this.towerName = towerName;
    }

    @Override
    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The city the geocoder placed the pin in; empty when unknown.
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ClientLocationInfo(Parcel) must match.
        dest.writeLong(locationId);
        // writeString accepts null, so string fields never set come back as null after the round
        // trip.
        dest.writeString(label);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(streetName);
        dest.writeString(number);
        dest.writeString(towerName);
        dest.writeString(guestName);
        dest.writeString(address);
        dest.writeString(deliveryNotes);
        dest.writeString(notes);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // locality is written last, after the two doubles. Moving it on one side only would shift
        // every later read.
        dest.writeString(locality);
    }

    /**
     * Reads in writeToParcel's exact order: the long id, ten strings, two doubles, then locality.
     */
    protected ClientLocationInfo(Parcel in) {
        locationId = in.readLong();
        label = in.readString();
        type = in.readString();
        name = in.readString();
        streetName = in.readString();
        number = in.readString();
        towerName = in.readString();
        guestName = in.readString();
        address = in.readString();
        deliveryNotes = in.readString();
        notes = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        locality = in.readString();
    }

    /**
     * Android rebuilds an info from a parcel through this field; createFromParcel passes the
     * parcel to the protected constructor.
     */
    public static final Creator<ClientLocationInfo> CREATOR = new Creator<ClientLocationInfo>() {
        @Override
        public ClientLocationInfo createFromParcel(Parcel source) {
            return new ClientLocationInfo(source);
        }

        @Override
        public ClientLocationInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when it
            // unparcels an array.
            return new ClientLocationInfo[size];
        }
    };
}
