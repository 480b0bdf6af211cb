/*
 * Merges several ScheduledBooking services into one grouped booking. The constructor copies the
 * list, takes its fields from the first service through updateFromOther, then narrows the time
 * window and sums the amounts over the remaining services. Consult-specific accessors return empty
 * lists or null. getOverallSearchInfo returns a single search info only when every service matches
 * it.
 */
package com.lorlador.lorlador.scheduling.db;

import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachment;
import com.lorlador.lorlador.telemed.model.ConsultType;
import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class GroupBookingEntity extends ScheduledBooking implements ScheduledEntity {
    /**
     * Stays empty when the constructor gets null or an empty list. In that case no inherited
     * fields are filled either, because of the early return.
     */
    protected List<ScheduledBooking> services = new ArrayList<>();

    public GroupBookingEntity(List<ScheduledBooking> services) {
        if(services == null || services.size() == 0) return;

        this.services.addAll(services);

        // populate data from first
        updateFromOther(services.get(0));

        // The loop starts at 1 because index 0 is already in the fields, and including it would
        // double its amounts. For example, 10:00–11:00 and 10:30–12:00 give 10:30–11:00.
        for (int i = 1; i < services.size(); i++) {
            final ScheduledBooking booking = services.get(i);

            // keep the latest start and the earliest end
            if(date_scheduled.before(booking.date_scheduled)) date_scheduled = booking.date_scheduled;
            if(date_scheduled_end.after(booking.date_scheduled_end)) date_scheduled_end = booking.date_scheduled_end;

            // fill in missing promo data
            if(promo == null && booking.promo != null) promo = booking.promo;

            // add total amounts
            grand_total_amount += booking.grand_total_amount;
            // Each amount is summed over all services. For example, grand totals of 500 and 300
            // give 800.
            cancellation_fee_amount += booking.cancellation_fee_amount;
            base_amount += booking.base_amount;
            discount_amount += booking.discount_amount;
            booking_fee_amount += booking.booking_fee_amount;
        }
    }

    public List<ScheduledBooking> getServices() {
        return services;
    }

    // A service item holds no consult data.
    @Override
    public List<ConsultType> getConsultations() {
        return Collections.emptyList();
    }

    @Override
    public PersonalInfo getPersonalInfo() {
        return null;
    }

    @Override
    public List<ConsultAttachment> getConsultAttachments() {
        return Collections.emptyList();
    }

    @Override
    public @Nullable BookingSearchInfo getOverallSearchInfo() {
        // Starts from this object's own search info, then compares it with every service,
        // including the first. With no services, it is returned unchanged.
        BookingSearchInfo result = this.getSearchInfo();

        // check all child bookings for equality
        for (final ScheduledBooking scheduledBooking : this.getServices()) {
            if (!result.isSameAsOther(scheduledBooking.getSearchInfo())) {
                // One mismatch means there is no single shared search info, so null is returned.
                result = null;
                break;
            }
        }

        return result;
    }

    @Override
    public int getGroupSize() {
        // The number of merged services, which is 0 for an empty group.
        return services.size();
    }

    @Override
    public int groupStatusCount(final ScheduleStatus status) {
        // Counts services whose status equals the given one. For example, three services with two
        // MATCHED give 2 for MATCHED.
        return ListUtil.count(services, booking -> booking.getScheduleStatus() == status);
    }
}
