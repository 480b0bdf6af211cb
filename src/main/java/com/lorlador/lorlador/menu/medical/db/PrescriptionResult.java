/*
 * Gson-mapped summary of one prescription record. Status, type and coverage type are stored as raw
 * server strings and turned into enums only inside their getters, so an unrecognised value is kept
 * as text and interpreted only when read. PrescriptionResultDetail extends this summary and reuses
 * its id for download links.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PrescriptionResult {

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

    @Expose
    @SerializedName("status_category")
    protected String statusCategoryRaw;

    @Expose
    @SerializedName("status_label")
    protected String statusLabel;

    @Expose
    @SerializedName("type")
    protected String typeRaw;

    @Expose
    @SerializedName("hmo_coverage_type")
    protected String hmoCoverageTypeRaw;

    @Expose
    @SerializedName("hmo_partner")
    protected PrescriptionHmoPartner hmoPartner;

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

    /**
     * Parsed on every call, not cached; an unknown or missing "type" value falls back to
     * PrescriptionType's first constant, DRUG.
     */
    public PrescriptionType getType() {
        return PrescriptionType.fromString(typeRaw);
    }

    public HmoCoverageType getHmoCoverageType() {
        return HmoCoverageType.fromString(hmoCoverageTypeRaw);
    }

    public PrescriptionHmoPartner getHmoPartner() {
        return hmoPartner;
    }

    /**
     * Any value that is not an exact, case-sensitive constant name, such as "done" or null, yields
     * NONE.
     */
    public PrescriptionStatus getStatusCategory() {
        return PrescriptionStatus.fromRaw(statusCategoryRaw);
    }

    public String getStatusLabel() {
        return statusLabel;
    }

}
