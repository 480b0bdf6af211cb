/*
 * Read-only view of a service provider: contact details, location, rating, favorite and readiness
 * flags, display name, call identifier and provider type.
 */
package com.lorlador.lorlador.services.db;

public interface Provider {

    long getId();

    String getEmail();

    String getFirstName();

    String getLastName();

    String getGender();

    boolean isFavorite();

    double getLatitude();

    double getLongitude();

    String getMobileNumber();

    boolean isReadyToWork();

    String getPhotoUrl();

    float getRating();

    String getFullName();

    String getCallIdentifier();

    ProviderType getType();

}
