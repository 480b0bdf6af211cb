/*
 * Gson target for a provider's profile response, mapping snake_case JSON keys onto fields and
 * returning them unchanged through the ProviderProfile interface. When a key is absent, Gson
 * leaves the field at its Java default, so the counts and rating read as zero and the lists as
 * null.
 */
package com.lorlador.lorlador.providers.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.providers.db.ProviderCompliment;
import com.lorlador.lorlador.providers.db.ProviderFunFact;
import com.lorlador.lorlador.providers.db.ProviderInfo;
import com.lorlador.lorlador.providers.db.ProviderProfile;

import java.util.List;

public class ProviderProfileData implements ProviderProfile {
    @SerializedName("job_count")
    private int                      jobCount;
    @SerializedName("favorite_count")
    private int                      favoriteCount;
    @SerializedName("average_rating")
    private double                   averageRating;
    /**
     * The JSON key is plural "basic_infos" while the field and getter use the singular name.
     */
    @SerializedName("basic_infos")
    private List<ProviderInfo>       basicInfo;
    @SerializedName("fun_facts")
    private List<ProviderFunFact>    funFacts;
    @SerializedName("compliments")
    private List<ProviderCompliment> compliments;
    @SerializedName("notes")
    private List<String>             notes;

    @Override
    public int getJobCount() {
        return jobCount;
    }

    @Override
    public int getFavoriteCount() {
        return favoriteCount;
    }

    @Override
    public double getAverageRating() {
        return averageRating;
    }

    @Override
    public List<ProviderInfo> getBasicInfo() {
        // The list returned here and by the other list getters is the field itself, so callers
        // that modify it change this object's state.
        return basicInfo;
    }

    @Override
    public List<ProviderFunFact> getFunFacts() {
        return funFacts;
    }

    @Override
    public List<ProviderCompliment> getCompliments() {
        return compliments;
    }

    @Override
    public List<String> getNotes() {
        return notes;
    }
}
