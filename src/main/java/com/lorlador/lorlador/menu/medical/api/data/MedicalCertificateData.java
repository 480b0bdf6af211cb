/*
 * Carries one medical certificate as read by Gson. Snake_case keys are mapped through
 * @SerializedName and the others by field name. Every field is private and read through a getter,
 * and nothing here writes them. The id is the one value passed on: generateDownloadApiLink builds
 * a download link from it.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.api.MedicalCertificateDownloadApiLink;

import java.util.Date;

public class MedicalCertificateData {

    @Expose
    private long id;
    /**
     * Stays false when the key is absent from the reply.
     */
    @SerializedName("is_fit")
    private boolean isFit;
    @Expose
    @Nullable
    private String accommodations;
    @Expose
    @Nullable
    private String address;
    /**
     * Primitive counts keep their default of 0 when the key is missing, so 0 cannot be told apart
     * from absent.
     */
    @SerializedName("days_rest")
    private int daysRest;
    @SerializedName("days_quarantine")
    private int daysQuarantine;
    /**
     * Gson turns the JSON value into a Date using whatever date handling its instance is
     * configured with.
     */
    @Nullable
    @SerializedName("travel_date")
    private Date travelDate;
    @Nullable
    @SerializedName("clearance_declaration")
    private String clearanceDeclaration;
    @Nullable
    @SerializedName("quarantine_start_date")
    private Date quarantineStartDate;
    @Nullable
    @SerializedName("quarantine_end_date")
    private Date quarantineEndDate;
    @Nullable
    @SerializedName("competition_name")
    private String competitionName;
    @Nullable
    @SerializedName("travel_destination")
    private String travelDestination;
    @Nullable
    @SerializedName("follow_up")
    private String followUp;
    @Expose
    @Nullable
    private String remarks;
    /**
     * Null if the reply omits the key or carries a value Gson cannot match to a constant.
     */
    @Nullable
    @SerializedName("certificate_type")
    private MedicalCertificateType medicalCertificateType;

    @Nullable
    public String getAccommodations() {
        return accommodations;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public MedicalCertificateType getMedicalCertificateType() {
        return medicalCertificateType;
    }

    @Nullable
    public String getClearanceDeclaration() {
        return clearanceDeclaration;
    }

    @Nullable
    public String getCompetitionName() {
        return competitionName;
    }

    public int getDaysQuarantine() {
        return daysQuarantine;
    }

    public int getDaysRest() {
        return daysRest;
    }

    @Nullable
    public String getFollowUp() {
        return followUp;
    }

    public long getId() {
        return id;
    }

    public boolean isFit() {
        return isFit;
    }

    @Nullable
    public Date getQuarantineEndDate() {
        return quarantineEndDate;
    }

    @Nullable
    public Date getQuarantineStartDate() {
        return quarantineStartDate;
    }

    @Nullable
    public String getRemarks() {
        return remarks;
    }

    @Nullable
    public Date getTravelDate() {
        return travelDate;
    }

    @Nullable
    public String getTravelDestination() {
        return travelDestination;
    }


    /**
     * Only the id goes into the link, and forceGenerate is passed through unchanged. Each call
     * creates a new link object.
     */
    public MedicalCertificateDownloadApiLink generateDownloadApiLink(boolean forceGenerate) {
        return new MedicalCertificateDownloadApiLink(id, forceGenerate);
    }
}
