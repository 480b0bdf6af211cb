/*
 * Gson-mapped compliment entry from a provider profile response; the JSON "value" key is exposed
 * as the compliment title, alongside its count and icon URL, through the ProviderCompliment
 * interface.
 */
package com.lorlador.lorlador.providers.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.providers.db.ProviderCompliment;

public class ProviderProfileComplimentData implements ProviderCompliment {
    @SerializedName("value")
    private String value;
    @SerializedName("count")
    private int    count;
    @SerializedName("icon_url")
    private String iconUrl;

    @Override
    public String getTitle() {
        return value;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }
}
