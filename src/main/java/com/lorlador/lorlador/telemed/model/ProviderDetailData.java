/*
 * One titled group of text values with an icon URL, filled by Gson from JSON where the icon comes
 * from the "icon_url" key.
 */
package com.lorlador.lorlador.telemed.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderDetailData {

    String title;

    @SerializedName("icon_url")
    String iconUrl;

    List<String> values;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getValues() {
        return values;
    }
}
