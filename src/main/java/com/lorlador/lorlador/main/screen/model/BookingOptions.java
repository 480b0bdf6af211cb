/*
 * Holds the mutable state of a booking being assembled. A single session keeps its choices in
 * serviceOptions. A group session keeps one ServiceOptions per profile in otherServiceOptions,
 * with a current index into that list. The whole object is cached as JSON under one
 * SharedPreferences key through DataUtil. The transient fields (payment token, location,
 * coordinates, address, notes) are excluded by serializers that honour Java's transient modifier.
 * Static factories build a ready state from a prescription order or a featured booking plus a list
 * of profiles, and the availability checks report which entry blocks booking.
 */
package com.lorlador.lorlador.main.screen.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.LongSparseArray;

import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.featured.model.FeaturedService;
import com.lorlador.lorlador.menu.medical.db.PrescriptionOrderData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class BookingOptions
{
    String lorladorBookingId;
    SessionType sessionType = SessionType.Single;
    ServiceOptions serviceOptions = new ServiceOptions();
    List<ServiceOptions> otherServiceOptions = new ArrayList<>();
    List<Long> options = new ArrayList<>();
    /**
     * The raw index may fall outside the list. getOtherServiceOptionsIndex clamps it on every
     * read.
     */
    int otherServiceOptionsIndex = 0;
    boolean addedGroupSession;

    transient String paymentMethodToken;
    transient long massageLocationId = 0;
    transient double latitude = 0;
    transient double longitude = 0;
    transient String address = "";
    transient String notes = "";

    /* Loa */
    long loaId = 0; // the ID of the LOA that is tied to this booking

    /**
     * Returns to a single session with exactly one group entry bound to the Myself profile.
     * lorladorBookingId, options, loaId and addedGroupSession are kept.
     */
    public void resetOptions() {
        sessionType = SessionType.Single;
        serviceOptions = new ServiceOptions();
        otherServiceOptions = new ArrayList<>();
        // Runs after the list is replaced, so the new entry is the only one. Passing 0 makes
        // addOtherServiceOption bind it to the Myself profile.
        addOtherServiceOption(0);
        otherServiceOptionsIndex = 0;
    }

    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    public void setLorladorBookingId(String lorladorBookingId) {
        this.lorladorBookingId = lorladorBookingId;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public ServiceOptions getServiceOptions() {
        return serviceOptions;
    }

    public List<ServiceOptions> getOtherServiceOptions() {
        return otherServiceOptions;
    }

    /**
     * Linear search that returns the first entry whose profile id matches, or null. Every entry's
     * getBookingProfile must be non-null.
     */
    public ServiceOptions getOtherServiceOption(long id) {
        for (ServiceOptions opt : otherServiceOptions) {
            if (opt.getBookingProfile().getId() == id) {
                return opt;
            }
        }
        return null;
    }

    public List<Long> getOptions() {
        return options;
    }

    public void setOptions(List<Long> options) {
        this.options = options;
    }

    /**
     * Always appends, with no duplicate check. A profileId of 0 or below is replaced by the Myself
     * profile's id, so addOtherServiceOption(0) yields an entry for Myself.
     */
    public ServiceOptions addOtherServiceOption(long profileId) {
        ServiceOptions opt = new ServiceOptions();
        opt.setProfileId(profileId);
        if (profileId <= 0) {
            opt.setProfileId(BookingProfilesManager.MyselfBookingProfile.getId());
        }
        otherServiceOptions.add(opt);
        return opt;
    }

    public int getOtherServiceOptionsIndex() {
        // For example, an index of 5 with 3 entries gives 2. An empty list gives max(0, min(5,
        // -1)) = 0, so callers still need to check that the list is not empty.
        return Math.max(0, Math.min(otherServiceOptionsIndex, otherServiceOptions.size() - 1));
    }

    public void setOtherServiceOptionsIndex(int otherServiceOptionsIndex) {
        this.otherServiceOptionsIndex = otherServiceOptionsIndex;
    }

    public boolean isAddedGroupSession() {
        return addedGroupSession;
    }

    public void setAddedGroupSession(boolean addedGroupSession) {
        this.addedGroupSession = addedGroupSession;
    }

    public String getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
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

    public long getLoaId() {
        return loaId;
    }

    public void setLoaId(long loaId) {
        this.loaId = loaId;
    }

    /**
     * The old profile is read before setProfileId overwrites it. Example: group entry A has
     * profile 7 and is set to 0, while entry B has 0, so B becomes 7 and then A becomes 0. The
     * spread is skipped when opt is the single-session serviceOptions. A itself is not changed by
     * the loop because its id is still 7 at that point.
     */
    public void updateBookingProfile(ServiceOptions opt, long profileId) {
        if (opt.getBookingProfile().getId() > 0 && profileId <= 0 && serviceOptions != opt) {
            // Assign all non-specific profile others to the same profile
            for (ServiceOptions otherOpt : otherServiceOptions) {
                if (otherOpt.getBookingProfile().getId() <= 0) {
                    otherOpt.setProfileId(opt.getBookingProfile().getId());
                }
            }
        }
        opt.setProfileId(profileId);
    }

    public BookingInfo createBookingInfo() {
        return BookingInfo.fromOptions(this);
    }

    /* Begin Static Collection Functionality */

    public static BookingOptions getCachedBookingOptions(Context context) {
        // Returns null when nothing is cached. Otherwise the stored JSON is turned back into an
        // object.
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("cache_booking_options", null);
        return json == null ? null : DataUtil.jsonToObject(json, BookingOptions.class);
    }

    public static void cacheBookingOptions(Context context, BookingOptions opt) {
        // A null argument removes the key instead of storing anything. apply() commits the edit
        // asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (opt != null) {
            editor.putString("cache_booking_options", DataUtil.objectToJson(opt)).apply();
        } else {
            editor.remove("cache_booking_options").apply();
        }
    }

    public static void clearBookingCache(Context context) {
        cacheBookingOptions(context, null);
    }

    /* End Static Collection Functionality */

    public int getUnavailableServiceIndex() {
        // Returns the index of the first entry whose service or any add-on is not available, or -1
        // if all are. A single session reports 0, meaning serviceOptions. Every getType result
        // checked here must be non-null.
        if (sessionType == SessionType.Single) {
            if (!serviceOptions.getType().isAvailable()) {
                return 0;
            }
            for (AddOnTypeOptions addOnOpt : serviceOptions.getAddOns()) {
                if (!addOnOpt.getType().isAvailable()) {
                    return 0;
                }
            }
        }
        else {
            for (int i = 0; i < otherServiceOptions.size(); i++) {
                ServiceOptions opt = otherServiceOptions.get(i);
                if (!opt.getType().isAvailable()) {
                    return i;
                }
                for (AddOnTypeOptions addOnOpt : opt.getAddOns()) {
                    if (!addOnOpt.getType().isAvailable()) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public int getUnavailableForOnDemand() {
        // Stricter than getUnavailableServiceIndex. A null service type or TIME_NOT_AVAILABLE also
        // counts as unavailable, and the index meanings and -1 result are the same. Add-on getType
        // results must still be non-null.
        if (sessionType == SessionType.Single) {
            BookingService type = serviceOptions.getType();
            if (type == null) {
                return 0;
            }
            if (!type.isAvailable() || type.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE) {
                return 0;
            }

            for (AddOnTypeOptions addOnOpt : serviceOptions.getAddOns()) {
                if (!addOnOpt.getType().isAvailable() || addOnOpt.getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE) {
                    return 0;
                }
            }
        }
        else {
            for (int i = 0; i < otherServiceOptions.size(); i++) {
                ServiceOptions opt = otherServiceOptions.get(i);

                BookingService type = opt.getType();
                if (type == null) {
                    return i;
                }
                if (!type.isAvailable() || type.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE) {
                    return i;
                }

                for (AddOnTypeOptions addOnOpt : opt.getAddOns()) {
                    if (!addOnOpt.getType().isAvailable() || addOnOpt.getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Copies the booking id and LOA id from the order. More than one profile gives a group session
     * with one entry per profile, in list order. Exactly one profile gives a single session bound
     * to it. An empty list leaves the default single session with no service set. Every profile
     * gets the featured service's own extended package lists.
     */
    public static BookingOptions generateBookingOptions(PrescriptionOrderData presData, List<BookingProfile> profiles) {
        FeaturedService featured = presData.getBooking();
        BookingOptions bookingOptions = new BookingOptions();
        bookingOptions.setLorladorBookingId(presData.getLorladorBookingId());
        bookingOptions.setLoaId(presData.getLoaId());

        if (profiles.size() > 1) {
            bookingOptions.sessionType = SessionType.Group;
            for (BookingProfile profile : profiles) {
                ServiceOptions serviceOpt = bookingOptions.addOtherServiceOption(profile.getId());
                initializeServiceOption(serviceOpt, featured, featured.getExtendedPackageIds(), featured.getExtendedPackageItemIds());
            }
        } else if (profiles.size() > 0) {
            BookingProfile profile = profiles.get(0);
            bookingOptions.sessionType = SessionType.Single;
            bookingOptions.serviceOptions.setProfileId(profile.getId());
            initializeServiceOption(bookingOptions.serviceOptions, featured, featured.getExtendedPackageIds(), featured.getExtendedPackageItemIds());
        }

        return bookingOptions;
    }

    /**
     * Returns a default instance when there is no featured service. Otherwise profiles are handled
     * as in the prescription overload, and each entry also gets the booking's corporate and clinic
     * partner ids. The booking id and LOA id are not set here.
     */
    public static BookingOptions generateBookingOptions(FeaturedBooking booking, List<BookingProfile> profiles) {
        FeaturedService featured = booking.getFeaturedService();
        BookingOptions bookingOptions = new BookingOptions();
        if (featured == null) {
            return bookingOptions;
        }

        if (profiles.size() > 1) {
            bookingOptions.sessionType = SessionType.Group;
            for (BookingProfile profile : profiles) {
                ServiceOptions serviceOpt = bookingOptions.addOtherServiceOption(profile.getId());
                initializeServiceOption(serviceOpt, featured, featured.getExtendedPackageIds(), featured.getExtendedPackageItemIds());
                applyServiceOptionBookingAdditions(serviceOpt, booking);
            }
        } else if (profiles.size() > 0) {
            BookingProfile profile = profiles.get(0);
            bookingOptions.sessionType = SessionType.Single;
            bookingOptions.serviceOptions.setProfileId(profile.getId());
            initializeServiceOption(bookingOptions.serviceOptions, featured, featured.getExtendedPackageIds(), featured.getExtendedPackageItemIds());
            applyServiceOptionBookingAdditions(bookingOptions.serviceOptions, booking);
        }

        return bookingOptions;
    }

    /**
     * Like the overload above, but each profile's extended package lists are looked up by profile
     * id in the two sparse arrays. A missing key makes LongSparseArray.get return null, which is
     * passed on as the list.
     */
    public static BookingOptions generateBookingOptions(FeaturedBooking booking, LongSparseArray<List<Long>> extPackageMap, LongSparseArray<List<Long>> extPackageItemMap, List<BookingProfile> profiles) {
        FeaturedService featured = booking.getFeaturedService();
        BookingOptions bookingOptions = new BookingOptions();
        if (featured == null) {
            return bookingOptions;
        }

        if (profiles.size() > 1) {
            bookingOptions.sessionType = SessionType.Group;
            for (BookingProfile profile : profiles) {
                ServiceOptions serviceOpt = bookingOptions.addOtherServiceOption(profile.getId());
                initializeServiceOption(serviceOpt, featured, extPackageMap.get(profile.getId()), extPackageItemMap.get(profile.getId()));
                applyServiceOptionBookingAdditions(serviceOpt, booking);
            }
        } else if (profiles.size() > 0) {
            BookingProfile profile = profiles.get(0);
            bookingOptions.sessionType = SessionType.Single;
            bookingOptions.serviceOptions.setProfileId(profile.getId());
            initializeServiceOption(bookingOptions.serviceOptions, featured, extPackageMap.get(profile.getId()), extPackageItemMap.get(profile.getId()));
            applyServiceOptionBookingAdditions(bookingOptions.serviceOptions, booking);
        }

        return bookingOptions;
    }

    /**
     * An unrecognised server duration maps to 60 through DurationType.fromServerDuration. Only the
     * first package id is used, and nothing is set when the list is empty. The extended package
     * lists are keyed by the featured type id.
     */
    private static void initializeServiceOption(ServiceOptions opt, FeaturedService featured, List<Long> extPackageIds, List<Long> extPackageItemIds) {
        opt.setTypeId(featured.getTypeId());
        opt.setDurationType(DurationType.fromServerDuration(featured.getDuration()));

        if (featured.getPackageIds().size() > 0) {
            opt.setServicePackageId(featured.getTypeId(), featured.getPackageIds().get(0));
        }

        opt.setExtPackageIds(featured.getTypeId(), extPackageIds);
        opt.setExtPackageItemIds(featured.getTypeId(), extPackageItemIds);
    }

    private static void applyServiceOptionBookingAdditions(ServiceOptions opt, FeaturedBooking booking) {
        opt.setCorporatePartnerId(booking.getCorporatePartnerId());
        opt.setClinicPartnerId(booking.getClinicPartnerId());
    }

}
