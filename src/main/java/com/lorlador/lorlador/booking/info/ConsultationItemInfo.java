/*
 * Holds one consult to be booked: the profile, type, paying partners and assessment ids, a doctor
 * search rule, and the requirements and documents that go with it. Fields start at zero, at empty
 * lists and at BookingSearchInfo.asAnyone(), and the setters change them one at a time. The copy
 * constructor gives a second item whose lists can be edited without touching the first one.
 */
package com.lorlador.lorlador.booking.info;

import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;
import com.lorlador.lorlador.scheduling.db.ConsultRequirement;

import java.util.ArrayList;
import java.util.List;

/**
 * One consult of a consultation order as AddConsultRequest sends it: the consult type, for whom,
 * how the doctor is searched for, the partner paying, the assessment it follows, and the
 * requirements and documents that go with it.
 */
public class ConsultationItemInfo {
    private String oldConsultId;
    private long profileId;
    private long typeId;
    private long corporatePartnerId;
    private long clinicPartnerId;
    private long assessmentId;
    /**
     * Starts as asAnyone(). The setter is package-private, so only classes of this package change
     * it.
     */
    private BookingSearchInfo searchInfo = BookingSearchInfo.asAnyone();
    private List<ConsultRequirement> requirements = new ArrayList<>();
    private List<MedicalDocument> medicalDocuments = new ArrayList<>();

    public ConsultationItemInfo() {
    }

    /**
     * A copy; its lists are new lists.
     */
    public ConsultationItemInfo(ConsultationItemInfo other) {
        oldConsultId = other.oldConsultId;
        profileId = other.profileId;
        typeId = other.typeId;
        corporatePartnerId = other.corporatePartnerId;
        clinicPartnerId = other.clinicPartnerId;
        assessmentId = other.assessmentId;
        // Shared, not copied: both items refer to the same search info object.
        searchInfo = other.searchInfo;
        // Goes through the getters, so a null list in the other item becomes an empty list here
        // instead of making the ArrayList constructor throw.
        requirements = new ArrayList<>(other.getRequirements());
        medicalDocuments = new ArrayList<>(other.getMedicalDocuments());
    }

    /**
     * The consult this one replaces; null for a new one.
     */
    public String getOldConsultId() {
        return oldConsultId;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getCorporatePartnerId() {
        return corporatePartnerId;
    }

    public void setCorporatePartnerId(long corporatePartnerId) {
        this.corporatePartnerId = corporatePartnerId;
    }

    public long getClinicPartnerId() {
        return clinicPartnerId;
    }

    public void setClinicPartnerId(long clinicPartnerId) {
        this.clinicPartnerId = clinicPartnerId;
    }

    public long getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(long assessmentId) {
        this.assessmentId = assessmentId;
    }

    public BookingSearchInfo getSearchInfo() {
        return searchInfo;
    }

    void setSearchInfo(BookingSearchInfo searchInfo) {
        this.searchInfo = searchInfo;
    }

    /**
     * Never null.
     */
    public List<ConsultRequirement> getRequirements() {
        // Returns the held list itself, so a caller's changes to it change this item. The fresh
        // empty list appears only when the field is null, and changes to that list are lost.
        return requirements != null ? requirements : new ArrayList<>();
    }

    public void setRequirements(List<? extends ConsultRequirement> requirements) {
        // Copies the given list, so later changes by the caller don't reach this item. A null
        // argument becomes an empty list.
        this.requirements = requirements != null ? new ArrayList<>(requirements) : new ArrayList<>();
    }

    /**
     * Never null.
     */
    public List<MedicalDocument> getMedicalDocuments() {
        return medicalDocuments != null ? medicalDocuments : new ArrayList<>();
    }
}
