/*
 * One line item of a prescription detail, with its label, label-value details and its own status
 * and coverage, which are parsed from raw strings on each read in the same way as in
 * PrescriptionResult.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;

import java.util.List;

public class PrescriptionResultItem {

    public String label;

    public List<ResultLabelValueData> details;

    @SerializedName("status_label")
    protected String statusLabel;

    @SerializedName("status_category")
    protected String statusCategoryRaw;

    @SerializedName("hmo_coverage_type")
    protected String hmoCoverageType;
    

    public String getLabel() {
        return label;
    }

    public List<ResultLabelValueData> getDetails() {
        return details;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public PrescriptionStatus getStatusCategory() {
        return PrescriptionStatus.fromRaw(statusCategoryRaw);
    }

    public HmoCoverageType getHmoCoverageType() { return HmoCoverageType.fromString(hmoCoverageType); }

}
