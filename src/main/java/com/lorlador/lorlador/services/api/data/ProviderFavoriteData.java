/*
 * Describes a saved favorite provider for a profile and service type, with its rank and who shared
 * it.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.ProviderFavorite;

public class ProviderFavoriteData implements ProviderFavorite {
    public long id = 0;
    public long profile_id = 0;
    public long type_id = 0;
    public int rank = 0;
    public ProviderData provider;
    public String shared_by;

    @Override
    public long getId() { return id; }

    @Override
    public long getProfileId() { return profile_id; }

    /**
     * The provider id is read from the nested provider, so provider must be non-null when this is
     * called.
     */
    @Override
    public long getProviderId () { return provider.id; }

    @Override
    public long getServiceTypeId() { return type_id; }

    /**
     * The stored int rank is widened to long.
     */
    @Override
    public long getRank() { return rank; }

    @Override
    public String getSharedBy() { return shared_by; }
}
