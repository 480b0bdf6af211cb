/*
 * Gson model of the removal information reply, carrying the client, notes, selectable reasons,
 * waiting period and closing text.
 */
package com.lorlador.lorlador.settings.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchInfoResponse {

    public ClientData client;

    /**
     * When the JSON lacks this key Gson leaves the list null, so callers must check it before
     * iterating; the same holds for removalReasons.
     */
    @SerializedName("removal_notes_list")
    public List<String> removalNotes;

    @SerializedName("removal_reasons")
    public List<RemovalReason> removalReasons;

    /**
     * A missing key leaves this long at 0.
     */
    @SerializedName("removal_time_in_days")
    public long removalTimeInDays;

    @SerializedName("final_notes")
    public String finalNotes;

    public ClientData getClient() {
        return client;
    }

    public List<String> getRemovalNotes() {
        return removalNotes;
    }

    public List<RemovalReason> getRemovalReasons() {
        return removalReasons;
    }

    public long getRemovalTimeInDays() {
        return removalTimeInDays;
    }

    public String getFinalNotes() {
        return finalNotes;
    }

}
