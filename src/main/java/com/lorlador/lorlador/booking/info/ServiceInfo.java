/*
 * Describes one service to book. It is built from the options a person picks (fromOptions) or from
 * a booking already scheduled (fromScheduled), and callers can then adjust it through setters.
 * Both factories choose by the type's pricing: a Package-priced type fills packageIds and leaves
 * duration null, and any other type, or no type, sets a duration. The copy constructor makes new
 * lists and a new object for each add-on, so an edited copy leaves its source alone. searchInfo is
 * shared between the copy and the source.
 */
package com.lorlador.lorlador.booking.info;

import com.lorlador.lorlador.booking.db.ServiceAddOnOrder;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrderOption;
import com.lorlador.lorlador.booking.db.SessionType;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.ServicePackage;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * One service of a booking order as BaseBookingRequest sends it: the type, for whom, how long (a
 * duration, or packages for package-priced types), therapist gender, extended packages, add-ons,
 * how the provider is searched for, and the partner paying. oldRequestId names the request this
 * one replaces.
 */
public class ServiceInfo {
    private String oldRequestId;
    private long corporatePartnerId;
    private long clinicPartnerId;
    /**
     * Starts as null, unlike in ConsultationItemInfo. The factories, the copy constructor or
     * setSearchInfo set it.
     */
    private BookingSearchInfo searchInfo;
    private long typeId;
    private List<Long> packageIds = new ArrayList<>();
    /**
     * Boxed, so the package case can leave it null.
     */
    private Integer duration;
    private List<Long> extPackageIds = new ArrayList<>();
    private List<Long> extPackageItemIds = new ArrayList<>();
    private String gender;
    /**
     * Null when the options or the booking carry no booking profile.
     */
    private Long bookingProfileId;
    private List<AddOnTypeOptions> addOns = new ArrayList<>();

    public ServiceInfo() {
    }

    /**
     * A copy; its lists are new lists.
     */
    public ServiceInfo(ServiceInfo other) {
        oldRequestId = other.oldRequestId;
        corporatePartnerId = other.corporatePartnerId;
        clinicPartnerId = other.clinicPartnerId;
        searchInfo = other.searchInfo;
        typeId = other.typeId;
        packageIds = new ArrayList<>(other.getPackageIds());
        duration = other.duration;
        extPackageIds = new ArrayList<>(other.getExtPackageIds());
        extPackageItemIds = new ArrayList<>(other.getExtPackageItemIds());
        gender = other.gender;
        bookingProfileId = other.bookingProfileId;
        // Each entry becomes a new AddOnTypeOptions, so the copy's list holds different objects
        // than the original's.
        addOns = new ArrayList<>();
        for (AddOnTypeOptions addOn : other.getAddOns()) {
            addOns.add(new AddOnTypeOptions(addOn));
        }
    }

    /**
     * The service a person's options describe; a package-priced type sends its package instead of
     * a duration.
     */
    static ServiceInfo fromOptions(ServiceOptions options, BookingSearchInfo searchInfo) {
        ServiceInfo info = new ServiceInfo();
        info.typeId = options.getTypeId();
        // Without a booking profile the id stays null rather than 0.
        info.bookingProfileId = options.getBookingProfile() != null ? options.getBookingProfile().getId() : null;
        info.gender = options.getGenderType().serverStr;
        PackagePrice servicePackage = options.getServicePackage();
        ServiceType type = options.getType();
        // A null type fails this test and takes the else branch, so it sends a duration. A
        // Package-priced type with no package picked sends neither a package nor a duration.
        if (type != null && type.getPricing() == ServiceType.Pricing.Package) {
            if (servicePackage != null) {
                info.packageIds.add(servicePackage.getId());
            }
        } else {
            info.duration = options.getDurationType().value;
        }
        info.extPackageIds = options.getExtPackageIds();
        info.extPackageItemIds = options.getExtPackageItemIds();
        // Add-ons are copied one by one, so later edits to the options don't change this info.
        for (AddOnTypeOptions addOn : options.getAddOns()) {
            info.addOns.add(new AddOnTypeOptions(addOn));
        }
        info.corporatePartnerId = options.getCorporatePartnerId();
        info.clinicPartnerId = options.getClinicPartnerId();
        info.searchInfo = searchInfo;
        return info;
    }

    /**
     * The service of a scheduled booking, to be booked again.
     */
    static ServiceInfo fromScheduled(ScheduledBooking booking) {
        ServiceInfo info = new ServiceInfo();
        ServiceType type = booking.getType();
        // A booking without a type gives type id 0.
        info.typeId = type != null ? type.getId() : 0;
        info.gender = booking.getGender() != null ? booking.getGender().serverStr : null;
        if (type != null && type.getPricing() == ServiceType.Pricing.Package) {
            for (ServicePackage servicePackage : booking.getPackages()) {
                info.packageIds.add(servicePackage.getId());
            }
        } else {
            // Narrowed to int to fit the Integer field.
            info.duration = (int) booking.getDuration();
        }
        for (ExtPackage extPackage : booking.getExtPackages()) {
            info.extPackageIds.add(extPackage.getId());
        }
        for (ExtPackageItem item : booking.getExtPackageItems()) {
            info.extPackageItemIds.add(item.getId());
        }
        info.bookingProfileId = booking.getBookingProfile() != null ? booking.getBookingProfile().getId() : null;
        // Like a rebooking: only add-on orders are carried over, with their chosen choices.
        for (ServiceAddOnOrder order : booking.getServiceAddOnOrder()) {
            // Orders of any other session type are skipped.
            if (order.getType() != SessionType.AddOn) {
                continue;
            }
            AddOnTypeOptions typeOptions = new AddOnTypeOptions();
            typeOptions.setTypeId(order.getId());
            // The priority and each option's chosen choice are copied from the order, keyed by
            // option id.
            typeOptions.setPriority(order.getPriority());
            for (ServiceAddOnOrderOption option : order.getOptions()) {
                typeOptions.putChoiceId(option.getOptionId(), option.getChoiceId());
            }
            info.addOns.add(typeOptions);
        }
        // A partner id stays 0 when the booking has no such affiliation.
        if (booking.getCorporateAffiliation() != null) {
            info.corporatePartnerId = booking.getCorporateAffiliation().getId();
        }
        if (booking.getClinicAffiliation() != null) {
            info.clinicPartnerId = booking.getClinicAffiliation().getId();
        }
        info.searchInfo = booking.getSearchInfo();
        return info;
    }

    public String getOldRequestId() {
        return oldRequestId;
    }

    public void setOldRequestId(String oldRequestId) {
        this.oldRequestId = oldRequestId;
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

    public BookingSearchInfo getSearchInfo() {
        return searchInfo;
    }

    void setSearchInfo(BookingSearchInfo searchInfo) {
        this.searchInfo = searchInfo;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    /**
     * Never null.
     */
    public List<Long> getPackageIds() {
        // Returns the held list, so a caller's changes to it change this info. A null field gives
        // a throwaway empty list.
        return packageIds != null ? packageIds : new ArrayList<>();
    }

    public void setPackageIds(List<Long> packageIds) {
        // Stores the given list itself, with no copy. Null is accepted, and getPackageIds then
        // reads it back as an empty list.
        this.packageIds = packageIds;
    }

    /**
     * Minutes; null when packages are sent instead.
     */
    public Integer getDuration() {
        return duration;
    }

    /**
     * Any int makes the duration non-null. Only setDurationValue, which takes an Integer, can set
     * it back to null.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    protected void setDurationValue(Integer duration) {
        this.duration = duration;
    }

    /**
     * Same null handling as getPackageIds. These two lists have no setters, so they change only
     * through the returned lists, the factories or the copy constructor.
     */
    public List<Long> getExtPackageIds() {
        return extPackageIds != null ? extPackageIds : new ArrayList<>();
    }

    public List<Long> getExtPackageItemIds() {
        return extPackageItemIds != null ? extPackageItemIds : new ArrayList<>();
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getBookingProfileId() {
        return bookingProfileId;
    }

    public void setBookingProfileId(Long bookingProfileId) {
        this.bookingProfileId = bookingProfileId;
    }

    /**
     * Never null.
     */
    public List<AddOnTypeOptions> getAddOns() {
        return addOns != null ? addOns : new ArrayList<>();
    }

    public void setAddOns(List<AddOnTypeOptions> addOns) {
        // Stores the list itself. A null list reads back as empty through getAddOns.
        this.addOns = addOns;
    }
}
