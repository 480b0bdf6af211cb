/*
 * Gson-mapped summary of one vaccination record: id, date, label, brand, dosage text, image and
 * content lines. Its sub-label is derived by joining brand and dosage, and the full-record getters
 * return the summary's own field where one matches and null for the rest.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.util.AppTextUtils;

import java.util.Date;
import java.util.List;

public class VaccinationResult {

    @Expose
    protected long id;

    @Expose
    @SerializedName("date_added")
    protected Date dateAdded;

    @Expose
    protected String label;

    @Expose
    @SerializedName("brand_name")
    protected String brandName;

    /**
     * JSON "dosage_text" is stored here and read back by both getDosage and getDosageText.
     */
    @Expose
    @SerializedName("dosage_text")
    protected String dosage;

    @Expose
    @SerializedName("img_url")
    protected String imageUrl;

    @Expose
    @SerializedName("contents")
    protected List<String> contents;

    public long getId() {
        return id;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Asks joinSafe to join the brand name and the dosage with a newline, so the brand sits above
     * the dosage.
     */
    public String getSubLabel() {
        return AppTextUtils.joinSafe("\n", getBrandName(), getDosage());
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDosage() {
        return dosage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getContents() {
        return contents;
    }

    // The full record's fields: the summary holds none of them; VaccinationResultData (the old
    // record list) fills them.
    public Date getDateCreated() {
        // Returns the same value as getDateAdded, because the summary has no separate creation
        // date.
        return dateAdded;
    }

    public String getDosageText() {
        // Alias of getDosage, reading the same field.
        return dosage;
    }

    public Date getAdministeredDate() {
        return null;
    }

    public String getAdministeredOn() {
        return null;
    }

    public Date getManufacturedDate() {
        return null;
    }

    public Date getExpiryDate() {
        return null;
    }

    public String getBatchNumber() {
        return null;
    }

    public String getManufacturer() {
        return null;
    }

    public String getAdministeredBy() {
        return null;
    }

    public String getAdministeredByType() {
        return null;
    }

}
