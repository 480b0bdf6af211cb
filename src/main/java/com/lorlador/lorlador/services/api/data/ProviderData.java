/*
 * Exposes a provider's payload fields through Provider, and most getters return their matching
 * snake_case field unchanged. Only three values are derived. The full name and the call identifier
 * are formatted anew on each call, and the type is parsed from the raw provider_type string each
 * time, so changing a field shows at once in all three.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderType;

/**
 * A provider as the server sends it; the fields are named as the payload keys.
 */
public class ProviderData implements Provider {
    public long id;
    public String email;
    public String first_name;
    public String last_name;
    public String gender;
    public boolean is_favorite;
    /**
     * Latitude and longitude stay 0 when the payload leaves them out.
     */
    public double latitude;
    public double longitude;
    public String mobile_number;
    public boolean ready_to_work;
    public String photo_url;
    public float rating;
    public String provider_type;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getFirstName() {
        return first_name;
    }

    @Override
    public String getLastName() {
        return last_name;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public boolean isFavorite() {
        return is_favorite;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getMobileNumber() {
        return mobile_number;
    }

    @Override
    public boolean isReadyToWork() {
        return ready_to_work;
    }

    @Override
    public String getPhotoUrl() {
        return photo_url;
    }

    @Override
    public float getRating() {
        return rating;
    }

    /**
     * Like ProviderModel: "First Last", rebuilt on every call.
     */
    @Override
    public String getFullName() {
        // String.format writes a null part as the text "null", so a provider with no last name
        // reads "Ana null".
        return String.format("%s %s", first_name, last_name);
    }

    @Override
    public String getCallIdentifier() {
        // The id is formatted in decimal, so id 42 gives "provider_42".
        return String.format("provider_%s", id);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.fromRaw(provider_type);
    }
}
