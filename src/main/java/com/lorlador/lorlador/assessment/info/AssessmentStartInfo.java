/*
 * Collects the parameters for starting an assessment. The type and booking profile are fixed at
 * construction, and the partner and consult values are added through chained setters that each
 * return this. Any value never set stays at 0 or 0.0.
 */
package com.lorlador.lorlador.assessment.info;

import com.lorlador.lorlador.profiles.db.BookingProfile;

public class AssessmentStartInfo {

    protected final long typeId;
    protected final BookingProfile bookingProfile;
    /**
     * This and the fields below are left unset by the constructor, so they remain 0 unless the
     * matching setter is called.
     */
    protected long corporatePartnerId;
    protected long clinicPartnerId;
    protected long consultTypeId;
    protected double consultFee;

    public long getTypeId() {
        return typeId;
    }

    public BookingProfile getBookingProfile() {
        return bookingProfile;
    }

    public long getCorporatePartnerId() {
        return corporatePartnerId;
    }

    public long getClinicPartnerId() {
        return clinicPartnerId;
    }

    public long getConsultTypeId() {
        return consultTypeId;
    }

    public double getConsultFee() {
        return consultFee;
    }

    /**
     * typeId and bookingProfile are final and can only be given here. The remaining values are
     * applied afterwards by chaining, for example new AssessmentStartInfo(id,
     * profile).clinicPartnerId(p).
     */
    public AssessmentStartInfo(long typeId, BookingProfile bookingProfile) {
        this.typeId = typeId;
        this.bookingProfile = bookingProfile;
    }

    /**
     * Partner id to associate the booking is the corporate
     */
    public AssessmentStartInfo corporatePartnerId(long corporatePartnerId) {
        this.corporatePartnerId = corporatePartnerId;
        return this;
    }

    /**
     * Partner id to associate the booking is the clinic
     */
    public AssessmentStartInfo clinicPartnerId(long clinicPartnerId) {
        this.clinicPartnerId = clinicPartnerId;
        return this;
    }

    /**
     * The consult type and fee are always set together, so one cannot be given without the other.
     */
    public AssessmentStartInfo consult(long consultTypeId, double consultFee) {
        this.consultTypeId = consultTypeId;
        this.consultFee = consultFee;
        return this;
    }
}
