/*
 * Holds one scheduled service booking as read from JSON, with field names matching the server
 * keys, and exposes it through typed getters. Most getters return the stored field, some turning
 * raw strings or codes into enums or filling in a default for a missing value. Package prices and
 * add-on choices are rebuilt from the cached service catalogue in ServicesManager and from the
 * service type's extras, so both need type to be set. updateFromOther copies another instance's
 * state into this one.
 */
package com.lorlador.lorlador.scheduling.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.booking.api.data.AddOnTypeOptionChoicesData;
import com.lorlador.lorlador.booking.api.data.ServiceAddOnOrderData;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrder;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.clinic.api.data.ClinicPartnerMin;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerMin;
import com.lorlador.lorlador.main.screen.model.BookingOptionType;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemResponse;
import com.lorlador.lorlador.medical.api.data.ExtPackageResponse;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.api.data.AddOnTypeData;
import com.lorlador.lorlador.services.api.data.ProviderData;
import com.lorlador.lorlador.services.api.data.ProviderMin;
import com.lorlador.lorlador.services.api.data.ServicePackageData;
import com.lorlador.lorlador.services.api.data.ServiceTypeData;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ServicePackage;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.zen_location.api.data.ClientLocationData;
import com.lorlador.lorlador.zen_location.db.ClientLocation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduledBooking {

    public String id;
    /**
     * Mapped from the JSON key lorlador_booking_id; the snake_case fields use their own names as
     * keys.
     */
    @SerializedName("lorlador_booking_id")
    public String lorladorBookingId;
    public String group_request_id;
    public String session_type;
    public String scheduled_status;
    public long time_before_start_in_seconds;
    public Date date_scheduled;
    public Date date_scheduled_end;
    public ProviderData provider;
    public PaymentMethod payment_method;
    public ProfileData request_profile;
    public ClientLocationData user_location;
    @SerializedName("booking_options")
    public List<BookingOptionType> bookingOptions;
    /**
     * Starts empty rather than null, and keeps that value when the source has no gender.
     */
    public String gender = "";
    @Expose
    @SerializedName("requested_provider")
    protected ProviderMin requestedProvider;
    /**
     * Defaults to the Anyone option's code; getBookingSearchOption turns the stored code back into
     * an option.
     */
    public int booking_option = BookingSearchOption.Anyone.getCode();
    public ServiceTypeData type;
    /**
     * Read as is by getDuration, unlike getDurationInMinutes, which derives minutes from the two
     * dates.
     */
    public long duration = 0;
    public List<ServicePackageData> packages;
    public List<ExtPackageResponse> extended_packages;
    public List<ExtPackageItemResponse> extended_package_items;
    public List<ServiceAddOnOrderData> service_addon_order;
    public Promo promo;
    public double cancellation_fee_amount;
    public double base_amount;
    public double discount_amount;
    public double booking_fee_amount;
    public double grand_total_amount;
    public long loa_id;
    public HmoPartner hmo_partner;
    @Expose
    @SerializedName("corporate_affiliation")
    protected CorporatePartnerMin corporateAffiliation;
    @Expose
    @SerializedName("clinic")
    protected ClinicPartnerMin clinicAffiliation;

    /**
     * Cache of the add-on choices built by getAddOns. It is transient, so Gson neither reads nor
     * writes it, and it stays null until the first build.
     */
    private transient List<AddOnTypeOptionChoicesData> addOns;

    /**
     * Copies every field except the addOns cache from other by reference, so lists, dates and
     * nested objects end up shared by both instances rather than duplicated.
     */
    protected void updateFromOther(final ScheduledBooking other) {
        id = other.id;
        lorladorBookingId = other.lorladorBookingId;
        group_request_id = other.group_request_id;
        session_type = other.session_type;
        scheduled_status = other.scheduled_status;
        time_before_start_in_seconds = other.time_before_start_in_seconds;
        date_scheduled = other.date_scheduled;
        date_scheduled_end = other.date_scheduled_end;
        provider = other.provider;
        payment_method = other.payment_method;
        request_profile = other.request_profile;
        user_location = other.user_location;
        gender = other.gender;
        requestedProvider = other.requestedProvider;
        booking_option = other.booking_option;
        type = other.type;
        duration = other.duration;
        packages = other.packages;
        extended_packages = other.extended_packages;
        extended_package_items = other.extended_package_items;
        service_addon_order = other.service_addon_order;
        bookingOptions = other.bookingOptions;
        promo = other.promo;
        cancellation_fee_amount = other.cancellation_fee_amount;
        base_amount = other.base_amount;
        discount_amount = other.discount_amount;
        booking_fee_amount = other.booking_fee_amount;
        grand_total_amount = other.grand_total_amount;
        loa_id = other.loa_id;
        hmo_partner = other.hmo_partner;
        corporateAffiliation = other.corporateAffiliation;
        clinicAffiliation = other.clinicAffiliation;
    }

    public String getRequestId() {
        return id;
    }

    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    public String getGroupId() {
        return group_request_id;
    }

    public SessionType getSessionType() {
        // Only a case-insensitive "group" gives Group. Any other value gives Single, null
        // included, since equalsIgnoreCase is called on the literal.
        return "group".equalsIgnoreCase(session_type) ? SessionType.Group : SessionType.Single;
    }

    public ScheduleStatus getScheduleStatus() {
        return ScheduleStatus.fromString(scheduled_status);
    }

    public long getTimeBeforeStartInSeconds() {
        return time_before_start_in_seconds;
    }

    public Date getStartDateTime() {
        return date_scheduled;
    }

    public Date getEndDateTime() {
        return date_scheduled_end;
    }

    public long getDurationInMinutes() {
        // Gives whole minutes, truncated: 10:00 to 11:30 is 5,400,000 ms / 60,000 = 90. Either
        // date missing gives 0, and an end before the start gives a negative count.
        return date_scheduled != null && date_scheduled_end != null
                ? (date_scheduled_end.getTime() - date_scheduled.getTime()) / (60 * 1000)
                : 0;
    }

    public Provider getProvider() {
        return provider;
    }

    public PaymentMethod getPaymentMethod() {
        return payment_method;
    }

    public BookingProfile getBookingProfile() {
        // With no request profile the booking is treated as made for the Myself profile.
        // getTypeIconUrl and getServicePackage read the gender from whichever profile this
        // returns.
        final BookingProfile bookingProfile = request_profile;
        return bookingProfile == null ? BookingProfilesManager.MyselfBookingProfile : bookingProfile;
    }

    public ClientLocation getUserLocation() {
        return user_location;
    }

    public GenderType getGender() {
        return GenderType.fromServerGender(gender);
    }

    public ProviderMin getRequestedProvider() {
        return requestedProvider;
    }

    public BookingSearchOption getBookingSearchOption() {
        return BookingSearchOption.optionForCode(booking_option);
    }

    public BookingSearchInfo getSearchInfo() {
        // Pairs the requested provider, which may be null, with the option decoded from
        // booking_option.
        return BookingSearchInfo.asEvaluated(getRequestedProvider(), getBookingSearchOption());
    }

    public ServiceType getType() {
        return type;
    }

    public String getTypeIconUrl() {
        // Picks the type icon for the booking profile's gender; type must be set or this throws
        // NullPointerException.
        return type.getIconUrlGender(getBookingProfile().getGender().raw);
    }

    public String getSubTypeIconUrl() {
        // Takes the icon of the first add-on, or null when there are none. Each getAddOns call
        // returns a fresh copy, so both calls here build one.
        return getAddOns().size() > 0 ? getAddOns().get(0).getIconUrl() : null;
    }

    public long getDuration() {
        return duration;
    }

    public List<ServicePackage> getPackages() {
        // Returns a new list on each call, so callers may change it without touching the stored
        // packages; the package objects themselves are shared.
        return packages != null ? new ArrayList<>(packages) : new ArrayList<>();
    }

    public PackagePrice getServicePackage() {
        // Only the first package counts. A missing or empty list, or an id of zero or below,
        // yields null before any cache lookup.
        if (packages == null || packages.isEmpty()) {
            return null;
        }
        long id = packages.get(0).getId();
        if (id <= 0) {
            return null;
        }

        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        final BookingProfile profile = getBookingProfile();
        final ServiceType type = getType();
        // Looks the service up in the cached catalogue by type id. With no cached entry the price
        // is null, so the result depends on what the cache holds when this is called.
        final BookingService service = servicesManager.getCachedServiceType(type.getId());
        return service != null ? servicesManager.getCachedServicePackagePrice(service, profile.getGender().raw, id) : null;
    }

    public List<ExtPackage> getExtPackages() {
        // Unlike getPackages, this returns the stored list itself through an unchecked cast, so a
        // caller's changes show up in the booking. Only a missing list is replaced, by a new empty
        // one.
        return extended_packages == null ? new ArrayList<>() : (List<ExtPackage>) (List) extended_packages;
    }

    public List<ExtPackageItem> getExtPackageItems() {
        // Same pattern as getExtPackages: the stored list is returned uncopied, and a missing one
        // as a new empty list.
        return extended_package_items == null ? new ArrayList<>() : (List<ExtPackageItem>) (List) extended_package_items;
    }

    public List<ServiceAddOnOrder> getServiceAddOnOrder() {
        // Same pattern again: the stored orders are returned uncopied, and a missing list as a new
        // empty one.
        return service_addon_order == null ? new ArrayList<>() : (List<ServiceAddOnOrder>) (List) service_addon_order;
    }

    public List<AddOnTypeOptionChoices> getAddOns() {
        // Builds the cache once, on the first call after service_addon_order is present; later
        // calls reuse it even if the orders or type change.
        if (addOns == null && service_addon_order != null) {
            addOns = new ArrayList<>();
            final Map<Long, AddOnTypeData> typeById = new HashMap<>();

            // Indexes the service type's extras by id, where a repeated id keeps the last entry.
            // type must be set here.
            if (type.extras != null) {
                for (final AddOnTypeData data : type.extras) {
                    typeById.put(data.getId(), data);
                }
            }

            for (final ServiceAddOnOrderData order : service_addon_order) {
                // Orders of any kind other than AddOn are skipped, as are add-on orders whose id
                // has no matching extra in the type.
                if (order.getType() != com.lorlador.lorlador.booking.db.SessionType.AddOn) {
                    continue;
                }

                // From here to the end of the loop, type is the matched AddOnTypeData, shadowing
                // the type field.
                final AddOnTypeData type = typeById.get(order.getId());
                if (type == null) {
                    continue;
                }

                final AddOnTypeOptionChoicesData choices = new AddOnTypeOptionChoicesData();
                // The order's options are copied into a new list, so the cached choices do not
                // share the order's list.
                choices.options = new ArrayList<>();
                if (order.options != null) {
                    choices.options.addAll(order.options);
                }

                choices.setAddOnTypeData(type);
                choices.addon_id = type.id;
                addOns.add(choices);
            }
        }

        // Callers get a fresh list each time, empty when nothing was built, so the cache cannot be
        // altered through the result.
        final List<AddOnTypeOptionChoices> choices = new ArrayList<>();
        if (addOns != null) {
            choices.addAll(addOns);
        }
        return choices;
    }

    public List<BookingOptionType> getBookingOptions() {
        return bookingOptions;
    }

    public Promo getPromo() {
        return promo;
    }

    public double getCancellationFee() {
        return cancellation_fee_amount;
    }

    /**
     * Same value as getSubTotalAmount; both read base_amount.
     */
    public double getServiceAmount() {
        return base_amount;
    }

    public double getSubTotalAmount() {
        return base_amount;
    }

    public double getDiscountAmount() {
        return discount_amount;
    }

    public double getBookingFee() {
        return booking_fee_amount;
    }

    public double getTotalAmount() {
        return grand_total_amount;
    }

    public long getLoaId() {
        return loa_id;
    }

    public HmoPartner getHmoPartner() {
        return hmo_partner;
    }

    public CorporatePartnerMin getCorporateAffiliation() {
        return corporateAffiliation;
    }

    public ClinicPartnerMin getClinicAffiliation() {
        return clinicAffiliation;
    }
}
