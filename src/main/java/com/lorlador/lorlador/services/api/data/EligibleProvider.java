/*
 * Describes one provider's standing for a booking: the provider summary, its designation, whether
 * it is a favorite and at what rank, and whether it is eligible. Gson maps each field from the
 * snake_case key in its SerializedName, and Expose marks it for Gson setups that skip unexposed
 * fields.
 */
package com.lorlador.lorlador.services.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EligibleProvider {
    @Expose
    @SerializedName("provider")
    protected ProviderMin provider;

    @Expose
    @SerializedName("provider_designation")
    protected String providerDesignation;

    @Expose
    @SerializedName("is_favorite")
    protected boolean isFavorite;

    @Expose
    @SerializedName("favorite_rank")
    protected int favoriteRank;

    @Expose
    @SerializedName("is_eligible")
    protected boolean isEligible;

    public ProviderMin getProvider () { return provider; }
    public String getProviderDesignation () { return providerDesignation; }
    public boolean isFavorite () { return isFavorite; }

    public int getFavoriteRank() {
        return favoriteRank;
    }

    public boolean isEligible () { return isEligible; }
}
