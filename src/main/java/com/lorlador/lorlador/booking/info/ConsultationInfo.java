package com.lorlador.lorlador.booking.info;

import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;

import java.util.ArrayList;
import java.util.List;

/**
 * A consultation order as the consult requests send it: where the client is, how it is paid, and
 * its consults (getItems, which callers fill).
 */
public class ConsultationInfo {
    private String lorladorBookingId;
    private double latitude;
    private double longitude;
    private String paymentMethodToken;
    private List<ConsultationItemInfo> items = new ArrayList<>();

    public ConsultationInfo() {
    }

    /**
     * A new order for the same consult as a scheduled one, for the same person.
     */
    public static ConsultationInfo fromSchedule(ScheduledConsult consult) {
        ConsultationInfo info = new ConsultationInfo();
        info.lorladorBookingId = consult.getLorladorBookingId();
        info.latitude = consult.getLatitude();
        info.longitude = consult.getLongitude();
        info.paymentMethodToken = consult.getPaymentMethod() != null ? consult.getPaymentMethod().getToken() : null;

        ConsultationItemInfo item = new ConsultationItemInfo();
        item.setTypeId(consult.getType() != null ? consult.getType().getId() : 0);
        item.setProfileId(consult.getBookingProfile() != null ? consult.getBookingProfile().getId() : 0);
        if (consult.getCorporateAffiliation() != null) {
            item.setCorporatePartnerId(consult.getCorporateAffiliation().getId());
        }
        if (consult.getClinicAffiliation() != null) {
            item.setClinicPartnerId(consult.getClinicAffiliation().getId());
        }
        if (consult.getAssessment() != null) {
            item.setAssessmentId(consult.getAssessment().getId());
        }
        item.setRequirements(consult.getRequirements());
        item.setSearchInfo(consult.getSearchInfo());
        info.items.add(item);
        return info;
    }

    /**
     * An order for a featured consult, for one profile, paid by the featured booking's partner.
     */
    public static ConsultationInfo fromFeaturedBooking(FeaturedBooking booking, BookingProfile profile) {
        ConsultationInfo info = new ConsultationInfo();
        ConsultationItemInfo item = new ConsultationItemInfo();
        if (booking.getFeaturedConsult() != null) {
            item.setTypeId(booking.getFeaturedConsult().getTypeId());
        }
        item.setProfileId(profile != null ? profile.getId() : 0);
        item.setCorporatePartnerId(booking.getCorporatePartnerId());
        item.setClinicPartnerId(booking.getClinicPartnerId());
        info.items.add(item);
        return info;
    }

    /**
     * A copy whose consults are copies too.
     */
    public ConsultationInfo copy() {
        ConsultationInfo copy = new ConsultationInfo();
        copy.lorladorBookingId = lorladorBookingId;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.paymentMethodToken = paymentMethodToken;
        for (ConsultationItemInfo item : getItems()) {
            copy.items.add(new ConsultationItemInfo(item));
        }
        return copy;
    }

    /**
     * Sets how every consult searches for its doctor; returns this order.
     */
    public ConsultationInfo searchInfo(BookingSearchInfo searchInfo) {
        for (ConsultationItemInfo item : getItems()) {
            item.setSearchInfo(searchInfo);
        }
        return this;
    }

    /**
     * The first consult's search; null without consults.
     */
    public BookingSearchInfo getSearchInfo() {
        return getItems().isEmpty() ? null : getItems().get(0).getSearchInfo();
    }

    /**
     * The consults; the list itself, so callers add to it.
     */
    public List<ConsultationItemInfo> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<ConsultationItemInfo> items) {
        this.items = items;
    }

    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    public void setLorladorBookingId(String lorladorBookingId) {
        this.lorladorBookingId = lorladorBookingId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }
}
