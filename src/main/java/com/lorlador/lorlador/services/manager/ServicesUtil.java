/*
 * Copies API data objects into Realm model objects for providers and provider favorites. Both
 * methods read fields of the data argument directly, so data must not be null.
 */
package com.lorlador.lorlador.services.manager;

import com.lorlador.lorlador.services.api.data.ProviderData;
import com.lorlador.lorlador.services.api.data.ProviderFavoriteData;
import com.lorlador.lorlador.services.db.ProviderFavoriteModel;
import com.lorlador.lorlador.services.db.ProviderModel;

public final class ServicesUtil {

    /**
     * Always creates a new model. The provider id and sharedBy stay unset when their source fields
     * are null.
     */
    static ProviderFavoriteModel favoriteModelFromData(ProviderFavoriteData data) {
        ProviderFavoriteModel model = new ProviderFavoriteModel();

        model.setId(data.id);
        model.setProfileId(data.profile_id);
        model.setServiceTypeId(data.type_id);
        model.setRank(data.rank);

        if (data.provider != null) {
            model.setProviderId(data.provider.id);
        }

        if (data.shared_by != null) {
            model.setSharedBy(data.shared_by);
        }

        return model;
    }

    /**
     * Updates the given model in place and returns it, or fills a new model when model is null. A
     * null text field keeps the model's current value, so a partial payload does not wipe the
     * stored email, names, gender or mobile number.
     */
    static ProviderModel providerModelFromData(ProviderData data, ProviderModel model) {

        if (model == null) {
            model = new ProviderModel();
        }

        if (data.email != null) {
            model.setEmail(data.email);
        }

        if (data.first_name != null) {
            model.setFirstName(data.first_name);
        }

        if (data.last_name != null) {
            model.setLastName(data.last_name);
        }

        if (data.gender != null) {
            model.setGender(data.gender);
        }

        // These fields are copied without any null check, so every call overwrites them.
        model.setFavorite(data.is_favorite);
        model.setLatitude(data.latitude);
        model.setLongitude(data.longitude);

        if (data.mobile_number != null) {
            model.setMobileNumber(data.mobile_number);
        }

        model.setReadyToWork(data.ready_to_work);
        model.setRating(data.rating);
        model.setType(data.provider_type);

        return model;
    }
}
