/*
 * Describes one prescription item with its label, its label/value detail rows, and a status label
 * and category. The HMO coverage type is stored as the raw hmo_coverage_type string. It becomes an
 * HmoCoverageType only when getHmoCoverageType runs, so each call converts it again through
 * HmoCoverageType.fromString.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.db.HmoCoverageType;

import java.util.List;

public class ConsultationPrescriptionData {
    public String label;

    public List<ResultLabelValueData> details;

    @SerializedName("status_label")
    protected String statusLabel;

    @SerializedName("status_category")
    protected String statusCategory;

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

    public String getStatusCategory() {
        return statusCategory;
    }

    public HmoCoverageType getHmoCoverageType() {
        return HmoCoverageType.fromString(hmoCoverageType);
    }
}
