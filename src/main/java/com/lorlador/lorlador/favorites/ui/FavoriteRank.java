/*
 * Immutable row model that copies, once at construction, a favorite's id, rank and sharer together
 * with the provider's id and trimmed full name.
 */
package com.lorlador.lorlador.favorites.ui;

import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderFavorite;

public class FavoriteRank {
    public final long id;
    public final long providerId;
    public final String name;
    public final long rank;
    public final String sharedBy;

    public FavoriteRank(ProviderFavorite favorite, Provider provider) {
        this.id = favorite.getId();
        this.providerId = provider.getId();
        // Trimmed so surrounding whitespace is not displayed.
        this.name = provider.getFullName().trim();
        this.rank = favorite.getRank();
        this.sharedBy = favorite.getSharedBy();
    }
}
