/*
 * Gson model of a verified removal confirmation, holding the nested confirmation plus the waiting
 * period and closing notes.
 */
package com.lorlador.lorlador.settings.data;

import com.google.gson.annotations.SerializedName;

public class VerifyRemovalConfirmationResponse {

    /**
     * Parsed from a nested JSON object of the same name, and null when that key is absent.
     */
    protected RemovalConfirmationResponse confirmation;

    @SerializedName("removal_time_in_days")
    protected long removalTimeInDays;

    @SerializedName("final_notes")
    protected String finalNotes;

    public RemovalConfirmationResponse getConfirmation() {
        return confirmation;
    }

    public long getRemovalTimeInDays() {
        return removalTimeInDays;
    }

    public String getFinalNotes() {
        return finalNotes;
    }

}
