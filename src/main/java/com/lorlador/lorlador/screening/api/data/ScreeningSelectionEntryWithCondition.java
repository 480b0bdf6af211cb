/*
 * Carries one picked condition of a screening answer: its key, its label and when it was
 * diagnosed. The key, label and date_diagnosed fields are marked for Gson.
 */
package com.lorlador.lorlador.screening.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One choice of a multi-selection-with-condition question, with when the condition was diagnosed.
 */
public class ScreeningSelectionEntryWithCondition {

    @Expose
    @SerializedName("key")
    public String key;

    @Expose
    @SerializedName("label")
    public String label;

    @Expose
    @SerializedName("date_diagnosed")
    public Date dateDiagnosed;

    /**
     * The empty constructor lets a payload be read into a blank entry.
     */
    public ScreeningSelectionEntryWithCondition() {
    }

    /**
     * Builds an answer entry from a picked row; a null date is stored as given.
     */
    public ScreeningSelectionEntryWithCondition(String key, String label, Date dateDiagnosed) {
        this.key = key;
        this.label = label;
        this.dateDiagnosed = dateDiagnosed;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public Date getDateDiagnosed() {
        return dateDiagnosed;
    }
}
