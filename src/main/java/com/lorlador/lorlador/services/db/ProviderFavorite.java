/*
 * Links a profile to a provider for one service type by ids, with a rank and a sharedBy text.
 */
package com.lorlador.lorlador.services.db;

public interface ProviderFavorite {

    long getId();

    long getProfileId();

    long getProviderId();

    long getServiceTypeId();

    long getRank();

    String getSharedBy();

}
