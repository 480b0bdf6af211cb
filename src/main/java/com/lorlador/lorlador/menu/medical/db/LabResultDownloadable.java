/*
 * Gson model for one downloadable file of a lab result, which builds its own download link from
 * its identifier plus the id of the result it belongs to.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.api.LabResultDownloadApiLink;

import java.util.Date;

public class LabResultDownloadable {

    @Expose
    protected String identifier;

    @Expose
    protected String label;

    @Expose
    @SerializedName("date_added")
    protected Date dateAdded;

    /**
     * Marked transient, so Gson neither reads nor writes it; it stays 0 until
     * LabResultDetail.getDownloadables copies the result id in.
     */
    protected transient long resultId;

    public String getIdentifier() {
        return identifier;
    }

    public String getLabel() {
        return label;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public LabResultDownloadApiLink generateDownloadApiLink(boolean isForCaching) {
        return new LabResultDownloadApiLink(resultId, isForCaching, identifier);
    }
}
