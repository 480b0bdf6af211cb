/*
 * Holds one scheduled consult as read from JSON and exposes it through the ScheduledEntity
 * interface. The group and location parts of that interface are answered with fixed single-session
 * values. Status comes from client_scheduled_status, and the booking profile falls back to the
 * Myself profile. Money and date getters, and the consult-only data such as requirements,
 * attachments, assessment and personal info, return the stored fields.
 */
package com.lorlador.lorlador.scheduling.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.assessment.api.data.AssessmentData;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.clinic.api.data.ClinicPartnerMin;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerMin;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachment;
import com.lorlador.lorlador.services.api.data.ProviderData;
import com.lorlador.lorlador.services.api.data.ProviderMin;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.telemed.model.ConsultType;
import com.lorlador.lorlador.zen_location.db.ClientLocation;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ScheduledConsult implements ScheduledEntity {

    public String id;
    @SerializedName("lorlador_booking_id")
    public String lorladorBookingId;
    public String status;
    public String client_scheduled_status;
    public long time_before_start_in_seconds;
    public Date date_scheduled;
    public Date date_scheduled_end;
    public ConsultType type;
    @Expose
    protected double latitude;
    @Expose
    protected double longitude;
    public ProviderData provider;
    public PaymentMethod payment_method;
    public ProfileData request_profile;
    public PersonalInfoData personal_info;
    @Expose
    @SerializedName("requested_provider")
    protected ProviderMin requestedProvider;
    @Expose
    protected List<ConsultRequirement> requirements;
    public List<ConsultAttachment> consult_attachments;
    public Promo promo;
    public double cancellation_fee_amount;
    public double base_amount;
    public double discount_amount;
    public double booking_fee_amount;
    public double grand_total_amount;
    @Expose
    @SerializedName("corporate_affiliation")
    protected CorporatePartnerMin corporateAffiliation;
    @Expose
    protected AssessmentData assessment;
    @Expose
    @SerializedName("clinic")
    protected ClinicPartnerMin clinicAffiliation;

    @Override
    public String getRequestId() {
        return id;
    }

    @Override
    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    @Override
    public ClientLocation getUserLocation() {
        // A consult carries no client location here, so this is always null; its coordinates are
        // exposed only through getLatitude and getLongitude.
        return null;
    }

    @Override
    public String getGroupId() {
        // A consult is never grouped: it has no group id, the Single session type and a group size
        // of 1.
        return null;
    }

    @Override
    public SessionType getSessionType() {
        return SessionType.Single;
    }

    @Override
    public int getGroupSize() {
        return 1;
    }

    public ConsultType getType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public Provider getProvider() {
        return provider;
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return payment_method;
    }

    @Override
    public ScheduleStatus getScheduleStatus() {
        // Reads client_scheduled_status; the separate status field plays no part in this.
        return ScheduleStatus.fromString(client_scheduled_status);
    }

    public PersonalInfo getPersonalInfo() {
        return personal_info;
    }

    @Override
    public BookingProfile getBookingProfile() {
        final BookingProfile bookingProfile = request_profile;
        return bookingProfile == null ? BookingProfilesManager.MyselfBookingProfile : bookingProfile;
    }

    public ProviderMin getRequestedProvider() {
        return requestedProvider;
    }

    @Override
    public BookingSearchInfo getSearchInfo() {
        // The search option is fixed to Anyone, since a consult stores no booking option code;
        // only the requested provider varies.
        return BookingSearchInfo.asEvaluated(getRequestedProvider(), BookingSearchOption.Anyone);
    }

    @Override
    public BookingSearchInfo getOverallSearchInfo() {
        // A consult stands alone, so its overall search info is the same as getSearchInfo.
        return getSearchInfo();
    }

    @Override
    public long getTimeBeforeStartInSeconds() {
        return time_before_start_in_seconds;
    }

    @Override
    public Date getStartDateTime() {
        return date_scheduled;
    }

    @Override
    public Date getEndDateTime() {
        return date_scheduled_end;
    }

    @Override
    public long getDurationInMinutes() {
        // Gives whole minutes, truncated: 09:00 to 09:45:30 is 2,730,000 ms / 60,000 = 45. It is 0
        // if either date is missing.
        return date_scheduled != null && date_scheduled_end != null
                ? (date_scheduled_end.getTime() - date_scheduled.getTime()) / (60 * 1000)
                : 0;
    }

    @Override
    public Promo getPromo() {
        return promo;
    }

    @Override
    public double getCancellationFee() {
        return cancellation_fee_amount;
    }

    @Override
    public double getSubTotalAmount() {
        return base_amount;
    }

    @Override
    public double getDiscountAmount() {
        return discount_amount;
    }

    @Override
    public double getBookingFee() {
        return booking_fee_amount;
    }

    @Override
    public double getTotalAmount() {
        return grand_total_amount;
    }

    public List<ConsultRequirement> getRequirements() {
        // Returned as stored, so it may be null when the source had no requirements; the same
        // holds for getConsultAttachments.
        return requirements;
    }

    public List<ConsultAttachment> getConsultAttachments() {
        return consult_attachments;
    }

    public Assessment getAssessment() {
        return assessment;
    }

    public CorporatePartnerMin getCorporateAffiliation() {
        return corporateAffiliation;
    }

    public ClinicPartnerMin getClinicAffiliation() {
        return clinicAffiliation;
    }

    public List<ScheduledBooking> getServices() {
        // A consult holds no service bookings.
        return Collections.emptyList();
    }

    public List<ConsultType> getConsultations() {
        // A one-element, unmodifiable list holding type, even when type is null.
        return Collections.singletonList(type);
    }

    @Override
    public int groupStatusCount(final ScheduleStatus scheduleStatus) {
        // Counts this consult as one match when its status equals the given one and zero
        // otherwise, as for a group of size 1.
        return getScheduleStatus() == scheduleStatus ? 1 : 0;
    }

    @Override
    public String getTypeIconUrl() {
        // Uses the consult type's icon with no gender choice; type must be set.
        return getType().getIconUrl();
    }

    @Override
    public String getSubTypeIconUrl() {
        return null;
    }
}
