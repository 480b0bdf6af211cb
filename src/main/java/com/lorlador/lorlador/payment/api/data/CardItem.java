/*
 * Read-only holder for one card entry (label, image URL, notes and type) whose protected fields
 * carry Gson annotations for JSON mapping and are reached only through getters.
 */
package com.lorlador.lorlador.payment.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardItem {

    public String getLabel() {
        return this.label;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getType() {
        return this.type;
    }

    @Expose
    protected String label;

    /**
     * Maps the JSON key image_url onto this field.
     */
    @Expose
    @SerializedName("image_url")
    protected String imageUrl;

    @Expose
    protected String notes;

    @Expose
    protected String type;

}
