package com.lorlador.lorlador.zen_location.manager;

import com.lorlador.lorlador.zen_location.api.data.ClientLocationData;
import com.lorlador.lorlador.zen_location.db.LocationModel;

public final class ZenLocationUtil {

    /**
     * Id and coordinates are always copied, and each text field is copied only when it is
     * non-null. A null leaves the no-argument constructor's default in place: data.type == null
     * keeps type "home", and data.name == null keeps name "". User id and delivery notes are never
     * set here and stay 0 and "".
     */
    public static LocationModel locationModelFromData(final ClientLocationData data) {

        final LocationModel clientLocation = new LocationModel();

        clientLocation.setLocationId(data.id);
        clientLocation.setLatitude(data.latitude);
        clientLocation.setLongitude(data.longitude);

        if (data.type != null)
            clientLocation.setType(data.type.name);
        if (data.name != null)
            clientLocation.setName(data.name);
        if (data.address != null)
            clientLocation.setAddress(data.address);
        if (data.tower_name != null)
            clientLocation.setTowerName(data.tower_name);
        if (data.number != null)
            clientLocation.setNumber(data.number);
        if (data.label != null)
            clientLocation.setLabel(data.label);
        if (data.street_name != null)
            clientLocation.setStreetName(data.street_name);
        if (data.guest_name != null)
            clientLocation.setGuestName(data.guest_name);
        if (data.notes != null)
            clientLocation.setNotes(data.notes);

        return clientLocation;

    }

}
