package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a selection question; an answer sends back its key.
 */
public class ScreeningSelectionEntry {

    @Expose
    @SerializedName("key")
    public String key;

    @Expose
    @SerializedName("label")
    public String label;

    public ScreeningSelectionEntry() {
    }

    public ScreeningSelectionEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
