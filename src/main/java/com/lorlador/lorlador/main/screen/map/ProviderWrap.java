/*
 * Presents an existing Provider at a different position: each getter forwards to the wrapped
 * reference except getLatitude and getLongitude, which return the coordinates given to the
 * constructor. The map fragment uses it to place a single provider's pin at a supplied location
 * without altering that provider.
 */
package com.lorlador.lorlador.main.screen.map;

import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderType;

class ProviderWrap implements Provider {

    private final Provider reference;
    /**
     * Override coordinates that take the place of the reference's own latitude and longitude,
     * which this class never reads.
     */
    private final double lat;
    private final double lng;

    public ProviderWrap(Provider reference, double lat, double lng) {
        this.reference = reference;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public long getId() { return this.reference.getId(); }

    @Override
    public String getEmail() { return this.reference.getEmail(); }

    @Override
    public String getFirstName() { return this.reference.getFirstName(); }

    @Override
    public String getLastName() { return this.reference.getLastName(); }

    @Override
    public String getGender() { return this.reference.getGender(); }

    @Override
    public boolean isFavorite() { return this.reference.isFavorite(); }

    @Override
    public double getLatitude() { return this.lat; }

    @Override
    public double getLongitude() { return this.lng; }

    @Override
    public String getMobileNumber() { return this.reference.getMobileNumber(); }

    @Override
    public boolean isReadyToWork() { return this.reference.isReadyToWork(); }

    @Override
    public String getPhotoUrl() { return this.reference.getPhotoUrl(); }

    @Override
    public float getRating() { return this.reference.getRating(); }

    @Override
    public ProviderType getType() { return this.reference.getType(); }

    @Override
    public String getFullName() { return this.reference.getFullName(); }

    @Override
    public String getCallIdentifier() { return this.reference.getCallIdentifier(); }
}
