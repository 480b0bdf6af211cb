package com.lorlador.lorlador.scheduling.db;

import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.zen_location.db.ClientLocation;

import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachment;
import com.lorlador.lorlador.telemed.model.ConsultType;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Common view of a scheduled item, used for both single and group sessions.
 */
public interface ScheduledEntity {
    String getRequestId();

    String getLorladorBookingId();

    String getGroupId();

    int getGroupSize();

    SessionType getSessionType();

    ScheduleStatus getScheduleStatus();

    long getTimeBeforeStartInSeconds();

    Date getStartDateTime();

    Date getEndDateTime();

    long getDurationInMinutes();

    Provider getProvider();

    PaymentMethod getPaymentMethod();

    BookingProfile getBookingProfile();

    BookingSearchInfo getSearchInfo();

    /**
     * May return null, so callers must check before using it.
     */
    @Nullable
    BookingSearchInfo getOverallSearchInfo();

    Promo getPromo();

    double getCancellationFee();

    double getSubTotalAmount();

    double getDiscountAmount();

    double getBookingFee();

    double getTotalAmount();

    /**
     * Counts how many members of the item have the given status. A single-person item returns 0 or
     * 1.
     */
    int groupStatusCount(final ScheduleStatus scheduleStatus);

    String getTypeIconUrl();

    String getSubTypeIconUrl();

    ClientLocation getUserLocation();

    /** The member bookings of a service item; empty for a consult. */
    List<ScheduledBooking> getServices();

    /** The consult types of a consult item; empty for a service. */
    List<ConsultType> getConsultations();

    /** The patient of a consult item; null for a service. */
    PersonalInfo getPersonalInfo();

    /** The documents attached to a consult item; empty for a service. */
    List<ConsultAttachment> getConsultAttachments();
}
