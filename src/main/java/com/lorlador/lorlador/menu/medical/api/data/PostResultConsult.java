/*
 * Read-only record of an id, status, label and date_added string as received from the server; the
 * date is not parsed here.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;

public class PostResultConsult {

    /**
     * Stays 0 if the reply has no id.
     */
    protected long id;
    @SerializedName("date_added")
    protected String dateAdded;
    protected String status;
    protected String label;

    public long getId() {
        return id;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }
}
