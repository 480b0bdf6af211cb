/*
 * Gson model for one consultation entry with an id, the date it was added, a label and a sub
 * label; ConsultationResultDetail extends it with the full record.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ConsultationResult {

    @Expose
    protected long id;

    @Expose
    @SerializedName("date_added")
    protected Date dateAdded;

    @Expose
    protected String label;

    @Expose
    @SerializedName("sub_label")
    protected String subLabel;

    public long getId() {
        return id;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }
}
