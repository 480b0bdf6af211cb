/*
 * Gson-mapped fun fact entry from a provider profile; the JSON "value" text is exposed as the
 * description, with an icon URL, through ProviderFunFact.
 */
package com.lorlador.lorlador.providers.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.providers.db.ProviderFunFact;

public class ProviderProfileFunFactData implements ProviderFunFact {
    @SerializedName("value")
    private String value;
    @SerializedName("icon_url")
    private String iconUrl;

    @Override
    public String getDescription() {
        return value;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }
}
