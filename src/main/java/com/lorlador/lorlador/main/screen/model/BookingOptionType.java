/*
 * Read-only Gson model of an option type, holding an id, label, description, icon URL, default
 * flag and amount. The icon_url and default_value JSON keys are mapped through SerializedName, and
 * the other fields match by their own names.
 */
package com.lorlador.lorlador.main.screen.model;

import com.google.gson.annotations.SerializedName;

public class BookingOptionType {

    protected long id;
    protected String label;
    protected String description;
    @SerializedName("icon_url")
    protected String iconUrl;
    @SerializedName("default_value")
    protected boolean defaultValue;
    /**
     * No setter exists, so the value comes only from deserialization.
     */
    protected float amount;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public float getAmount() {
        return amount;
    }

}
