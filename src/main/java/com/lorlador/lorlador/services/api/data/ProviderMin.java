/*
 * Extends the minimal user summary with a raw provider type, and builds a display name that adds a
 * title for three known provider types.
 */
package com.lorlador.lorlador.services.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.account.api.data.UserMin;
import com.lorlador.lorlador.services.db.ProviderType;

public class ProviderMin extends UserMin {
    @Expose
    @SerializedName("provider_type")
    protected String providerTypeRaw;

    ProviderType getProviderType() { return ProviderType.fromRaw(providerTypeRaw); }

    /**
     * For a full name NAME, Nurse gives "NAME, RN", MedicalTechnologist "NAME, MT" and Doctor "Dr.
     * NAME, MD"; any other type gives the plain name.
     */
    String getFullNameWithTitle () {
        switch (getProviderType ()) {
        case Nurse:
            return String.format ("%s, RN", getFullName ());

        case MedicalTechnologist:
            return String.format ("%s, MT", getFullName ());

        case Doctor:
            return String.format ("Dr. %s, MD", getFullName ());

        default:
            return getFullName ();
        }
    }
}
