/*
 * Holds a booking order in the shape the booking requests send. It is built either from a booking
 * draft (fromOptions) or from an existing scheduled booking (fromSchedule). serviceInfo holds the
 * first service and otherServiceInfos the further ones, and searchInfo sets one search on all of
 * them. copy goes through JSON conversion instead of copying field by field. The fields start at
 * defaults (a Single session, empty lists, a blank ServiceInfo), so a new order has no null lists.
 */
package com.lorlador.lorlador.booking.info;

import com.lorlador.lorlador.main.screen.model.BookingOptionType;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.util.DataUtil;
import com.lorlador.lorlador.zen_location.db.ClientLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A booking order as the booking requests send it: where, how it is paid, notes and extra
 * options, and its services. A single session has one service (getServiceInfo); a group session
 * has one per person (getOtherServiceInfos).
 */
public class BookingInfo {
    /**
     * Single by default; getSearchInfo reads the other services only when this is Group.
     */
    private SessionType sessionType = SessionType.Single;
    private String lorladorBookingId;
    private long massageLocationId;
    private double latitude;
    private double longitude;
    private String address;
    private String notes;
    private String paymentMethodToken;
    private long loaId;
    /**
     * Starts empty; fromOptions and setOptionsByType replace it with a new list.
     */
    private List<Long> options = new ArrayList<>();
    private ServiceInfo serviceInfo = new ServiceInfo();
    private List<ServiceInfo> otherServiceInfos = new ArrayList<>();

    public BookingInfo() {
    }

    /**
     * The order a booking draft describes. Each service searches for its provider as its
     * profile prefers.
     */
    public static BookingInfo fromOptions(BookingOptions bookingOptions) {
        BookingInfo info = new BookingInfo();
        // These fields copy the draft as they are, with no checks.
        info.sessionType = bookingOptions.getSessionType();
        info.lorladorBookingId = bookingOptions.getLorladorBookingId();
        info.massageLocationId = bookingOptions.getMassageLocationId();
        info.latitude = bookingOptions.getLatitude();
        info.longitude = bookingOptions.getLongitude();
        info.address = bookingOptions.getAddress();
        info.notes = bookingOptions.getNotes();
        info.paymentMethodToken = bookingOptions.getPaymentMethodToken();
        info.loaId = bookingOptions.getLoaId();
        // The draft's list is copied, so later edits to either list leave the other alone.
        info.options = bookingOptions.getOptions() != null ? new ArrayList<>(bookingOptions.getOptions()) : new ArrayList<>();
        // serviceInfo comes from the draft's own service, and the other services are appended in
        // the draft's order.
        info.serviceInfo = ServiceInfo.fromOptions(bookingOptions.getServiceOptions(),
                searchInfoOf(bookingOptions.getServiceOptions()));
        for (ServiceOptions other : bookingOptions.getOtherServiceOptions()) {
            info.otherServiceInfos.add(ServiceInfo.fromOptions(other, searchInfoOf(other)));
        }
        return info;
    }

    private static BookingSearchInfo searchInfoOf(ServiceOptions options) {
        // A service with a booking profile keeps its chosen search option; one without a profile
        // searches for anyone.
        return options.getBookingProfile() != null
                ? BookingSearchInfo.asOption(options.getSearchOption()) : BookingSearchInfo.asAnyone();
    }

    /**
     * A new order with the same place, payment and services as a scheduled booking (or group).
     */
    public static BookingInfo fromSchedule(GroupBookingEntity entity) {
        BookingInfo info = new BookingInfo();
        info.sessionType = entity.getSessionType();
        info.lorladorBookingId = entity.getLorladorBookingId();
        ClientLocation location = entity.getUserLocation();
        // Without a client location, the place stays at id 0, coordinates 0 and no address.
        if (location != null) {
            info.massageLocationId = location.getLocationId();
            info.latitude = location.getLatitude();
            info.longitude = location.getLongitude();
            info.address = location.getAddress();
        }
        // No payment method on the schedule leaves the token null.
        info.paymentMethodToken = entity.getPaymentMethod() != null ? entity.getPaymentMethod().getToken() : null;
        info.loaId = entity.getLoaId();
        // Option types are reduced to their ids; a null list gives no options.
        info.setOptionsByType(entity.getBookingOptions());
        // A booking with no child services stands for itself, so a single scheduled booking yields
        // exactly one service.
        List<ScheduledBooking> services = entity.getServices().isEmpty()
                ? java.util.Collections.singletonList(entity) : entity.getServices();
        // serviceInfo always takes the first service, so for a group that service also appears as
        // the first entry of otherServiceInfos.
        info.serviceInfo = ServiceInfo.fromScheduled(services.get(0));
        if (info.sessionType == SessionType.Group) {
            for (ScheduledBooking booking : services) {
                info.otherServiceInfos.add(ServiceInfo.fromScheduled(booking));
            }
        }
        return info;
    }

    /**
     * A deep copy, so changing it leaves this order as it is.
     */
    public BookingInfo copy() {
        // Round-trips through JSON, so the nested ServiceInfo objects and lists come back as new
        // instances too.
        return DataUtil.jsonToObject(DataUtil.objectToJson(this), BookingInfo.class);
    }

    /**
     * Sets how every service searches for its provider; returns this order.
     */
    public BookingInfo searchInfo(BookingSearchInfo searchInfo) {
        // Every ServiceInfo receives the same BookingSearchInfo instance.
        serviceInfo.setSearchInfo(searchInfo);
        for (ServiceInfo other : otherServiceInfos) {
            other.setSearchInfo(searchInfo);
        }
        return this;
    }

    /**
     * The search of the first service sent: the single service, or the group's first.
     */
    public BookingSearchInfo getSearchInfo() {
        // A Group order with no other services, like any single session, falls back to
        // serviceInfo.
        if (sessionType == SessionType.Group && !otherServiceInfos.isEmpty()) {
            return otherServiceInfos.get(0).getSearchInfo();
        }
        return serviceInfo.getSearchInfo();
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public List<ServiceInfo> getOtherServiceInfos() {
        return otherServiceInfos;
    }

    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    public void setLorladorBookingId(String lorladorBookingId) {
        this.lorladorBookingId = lorladorBookingId;
    }

    public long getMassageLocationId() {
        return massageLocationId;
    }

    public void setMassageLocationId(long massageLocationId) {
        this.massageLocationId = massageLocationId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public long getLoaId() {
        return loaId;
    }

    /**
     * The ids of the extra booking options chosen.
     */
    public List<Long> getOptions() {
        // Returns the live list, so a caller's changes alter this order.
        return options;
    }

    public void setOptionsByType(List<BookingOptionType> types) {
        // Replaces the list rather than clearing it, so a list handed out earlier by getOptions
        // keeps its old contents.
        options = new ArrayList<>();
        if (types != null) {
            for (BookingOptionType type : types) {
                options.add(type.getId());
            }
        }
    }
}
