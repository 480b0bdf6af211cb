/*
 * Holds the state of one booking or consultation being scheduled: its Type, the matching
 * BookingInfo or ConsultationInfo, the ScheduleDetail with its items and slots, the chosen start
 * and end, and a promo. Gson writes the @Expose fields. The two transient caches are derived from
 * scheduleDetail and the search info and are built lazily on first read. Getters that depend on
 * the kind of schedule dispatch on type, while setters write into whichever of bookingInfo and
 * consultInfo is present.
 */
package com.lorlador.lorlador.scheduling.info;

import com.google.gson.annotations.Expose;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.scheduling.db.ScheduleDetail;
import com.lorlador.lorlador.scheduling.db.ScheduleItem;
import com.lorlador.lorlador.scheduling.db.ScheduleSlot;
import com.lorlador.lorlador.scheduling.db.ScheduleSlotCustom;
import com.lorlador.lorlador.scheduling.db.ScheduleSlotStatus;
import com.lorlador.lorlador.util.DateUtil;
import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class NewScheduleInfo {

    @Expose
    protected Type type;

    @Expose
    protected BookingInfo bookingInfo;

    @Expose
    protected ConsultationInfo consultInfo;

    @Expose
    protected ScheduleDetail scheduleDetail;

    @Expose
    protected Date start;

    @Expose
    protected Date end;

    @Expose
    protected PromoInfo promo;

    /**
     * Maps each slot's start, shifted into the scheduling time zone, to its status. Built by
     * getVerifiedSlots and reset by searchInfo.
     */
    protected transient Map<Date, ScheduleSlotStatus> verifiedSlots;
    /**
     * The slots as shown to the user, possibly with lowered statuses. Built by getScheduleSlots
     * and reset by searchInfo.
     */
    protected transient List<ScheduleSlot> scheduleSlots;

    /**
     * Leaves every field null. While type is null, getPaymentMethodToken and getSearchInfo return
     * null.
     */
    public NewScheduleInfo() {
    }

    private NewScheduleInfo(Type type,
                            BookingInfo bookingInfo,
                            ConsultationInfo consultInfo,
                            ScheduleDetail scheduleDetail) {
        this.type = type;
        this.bookingInfo = bookingInfo;
        this.consultInfo = consultInfo;
        this.scheduleDetail = scheduleDetail;
        // Start and end are seeded from the detail, so scheduleDetail must be non-null here.
        updateDates(scheduleDetail.getStartDate(), scheduleDetail.getEndDate());
    }

    public NewScheduleInfo(BookingInfo bookingInfo, ScheduleDetail scheduleDetail) {
        this(Type.BOOKING, bookingInfo, null, scheduleDetail);
    }

    public NewScheduleInfo(ConsultationInfo consultInfo, ScheduleDetail scheduleDetail) {
        this(Type.CONSULT, null, consultInfo, scheduleDetail);
    }

    public Type getType() {
        return type;
    }

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public ConsultationInfo getConsultInfo() {
        return consultInfo;
    }

    public ScheduleDetail getScheduleDetail() {
        return scheduleDetail;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void updateDates(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Moves the window but keeps its length. For example, start 10:00, end 10:45 and newTime 13:00
     * give 13:00 to 13:45. Start and end must already be set.
     */
    public void adjustStart(Date newTime) {
        long duration = end.getTime() - start.getTime();
        updateDates(new Date(newTime.getTime()), new Date(newTime.getTime() + duration));
    }

    public PromoInfo getPromo() {
        return promo;
    }

    public void setPromo(PromoInfo promo) {
        this.promo = promo;
    }

    /**
     * Reads from the info that matches type, whereas the setter below writes to every info that is
     * present.
     */
    public String getPaymentMethodToken() {
        if (type == Type.BOOKING) {
            return getBookingInfo().getPaymentMethodToken();
        } else if (type == Type.CONSULT) {
            return getConsultInfo().getPaymentMethodToken();
        }

        return null;
    }

    /**
     * @param val Payment method token
     */
    public void setPaymentMethodToken(String val) {
        // When both infos are present, both are written, whatever type is.
        if (getBookingInfo() != null) {
            getBookingInfo().setPaymentMethodToken(val);
        }

        if (getConsultInfo() != null) {
            getConsultInfo().setPaymentMethodToken(val);
        }
    }

    /**
     * Whole minutes between start and end, truncated: 45 minutes is 2,700,000 ms / 60,000 = 45,
     * and a 90-second span gives 1. Returns 0 if either date is missing.
     */
    public long getDuration() {
        if (start == null || end == null) {
            return 0;
        }

        return (end.getTime() - start.getTime()) / (60 * 1000L);
    }

    /**
     * One entry per schedule item, in the items' order; getBookingFees follows the same order.
     */
    public List<Integer> getDurations() {
        return ListUtil.collect(scheduleDetail.getItems(), ScheduleItem::getDurationInMinutes);
    }

    public List<Double> getBookingFees() {
        return ListUtil.collect(scheduleDetail.getItems(), ScheduleItem::getBookingFee);
    }

    /**
     * Sums every item's booking fee; with no items the result is 0.0.
     */
    public double getTotalBookingFee() {
        double totalBookingFee = 0;

        for (double item : getBookingFees()) {
            totalBookingFee += item;
        }

        return totalBookingFee;
    }

    public Map<Date, ScheduleSlotStatus> getVerifiedSlots() {
        // Built once from getScheduleSlots, so it reflects any NOT_AVAILABLE status set there. If
        // two slots convert to the same Date, the later slot's status wins.
        if (verifiedSlots == null) {
            verifiedSlots = new HashMap<>();

            TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();

            for (ScheduleSlot slot : getScheduleSlots()) {
                verifiedSlots.put(DateUtil.convertWithTimezone(slot.getStartDate(), timeZone), slot.getStatus());
            }
        }
        return verifiedSlots;
    }

    public List<ScheduleSlot> getScheduleSlots() {
        if (scheduleSlots == null) {
            scheduleSlots = new ArrayList<>();
            // With an expected provider, plain available slots are shown as not available
            boolean isSpecificProvider = getSearchInfo().getExpectedProvider() != null && !scheduleDetail.isBookingSlotEnableProviderAvailables();
            for (ScheduleSlot scheduleSlot : scheduleDetail.getVerifiedSlots()) {
                if (isSpecificProvider && scheduleSlot.getStatus() == ScheduleSlotStatus.AVAILABLE) {
                    // Changed slots are ScheduleSlotCustom objects built from the detail's slot;
                    // every other slot is added as it is.
                    ScheduleSlotCustom slot = new ScheduleSlotCustom(scheduleSlot);
                    slot.status(ScheduleSlotStatus.NOT_AVAILABLE);
                    scheduleSlots.add(slot);
                } else {
                    scheduleSlots.add(scheduleSlot);
                }
            }
        }

        return scheduleSlots;
    }

    public boolean isFavoritesOnlyDisabled() {
        return getScheduleDetail().isBookingFavoritesOnlyDisabled();
    }

    /**
     * Group bookings collect the booking profile ids of the other service infos, other bookings
     * take the id of the single service info, and consultations take every item's profile id. The
     * list then passes through ListUtil.toUnique; with no type set it stays empty.
     */
    public List<Long> getBookingProfileIds() {
        List<Long> profileIds = new ArrayList<>();

        if (getType() == Type.BOOKING) {

            if (getBookingInfo().getSessionType() == SessionType.Group) {
                profileIds.addAll(ListUtil.collect(getBookingInfo().getOtherServiceInfos(), ServiceInfo::getBookingProfileId));
            } else {
                profileIds.add(getBookingInfo().getServiceInfo().getBookingProfileId());
            }

        } else if (getType() == Type.CONSULT) {
            profileIds.addAll(ListUtil.collect(getConsultInfo().getItems(), item -> item.getProfileId()));
        }

        return ListUtil.toUnique(profileIds);
    }

    /**
     * Follows type and returns null for an unset type.
     */
    public BookingSearchInfo getSearchInfo() {
        if (type == Type.BOOKING) {
            return getBookingInfo().getSearchInfo();
        } else if (type == Type.CONSULT) {
            return getConsultInfo().getSearchInfo();
        }

        return null;
    }

    /**
     * Stores the search in whichever infos exist and returns this for chaining.
     */
    public NewScheduleInfo searchInfo(BookingSearchInfo searchInfo) {
        if (getBookingInfo() != null) {
            getBookingInfo().searchInfo(searchInfo);
        }

        if (getConsultInfo() != null) {
            getConsultInfo().searchInfo(searchInfo);
        }

        // Makes getVerifiedSlots and getScheduleSlots rebuild on the next call.
        verifiedSlots = null;
        scheduleSlots = null;

        return this;
    }

    public enum Type {
        BOOKING,
        CONSULT
    }
}
