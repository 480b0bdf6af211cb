/*
 * Holds a booking request as parsed from the server and exposes it through the Booking interface.
 * Most getters return fields directly. The status prefers the newer status_v2 string, and the
 * search option is decoded from an integer code. Add-ons are built once from the service add-on
 * orders, matched against the service type's extras. List getters other than getBookingOptions
 * never return null.
 */
package com.lorlador.lorlador.booking.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrder;
import com.lorlador.lorlador.booking.db.SessionType;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.clinic.api.data.ClinicPartnerMin;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerMin;
import com.lorlador.lorlador.main.screen.model.BookingOptionType;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.api.data.AddOnTypeData;
import com.lorlador.lorlador.services.api.data.ProviderMin;
import com.lorlador.lorlador.services.api.data.ServicePackageData;
import com.lorlador.lorlador.services.api.data.ServiceTypeData;
import com.lorlador.lorlador.services.db.ServicePackage;
import com.lorlador.lorlador.zen_location.api.data.ClientLocationData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookingData extends GroupItemData implements Booking {

    public String id = "";
    @SerializedName("lorlador_booking_id")
    public String lorladorBookingId = "";
    public String status = "", status_v2 = "";
    public ProfileData request_profile;
    public ServiceTypeData type;
    public String gender = "";
    public double amount = 0;
    public long duration = 0;
    public double latitude = 0.0, longitude = 0.0;
    public String address = "";
    public String notes = "";
    /**
     * Integer code decoded by getBookingSearchOption; it defaults to the Anyone option's code.
     */
    public int booking_option = BookingSearchOption.Anyone.getCode();
    @SerializedName("booking_options")
    public List<BookingOptionType> bookingOptions;
    public ClientLocationData user_location;
    public List<ServiceAddOnOrderData> service_addon_order;
    /**
     * A transient cache filled by getAddOns, which JSON serialization skips.
     */
    public transient List<AddOnTypeOptionChoicesData> addOns;
    public String cancel_reason;
    public List<ServicePackageData> packages;

    @SerializedName("requested_provider")
    @Expose
    protected ProviderMin requestedProvider;

    @SerializedName("clinic")
    @Expose
    protected ClinicPartnerMin clinicAffiliation;

    @SerializedName("corporate_affiliation")
    @Expose
    protected CorporatePartnerMin corporateAffiliation;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLorladorBookingId() {
        return lorladorBookingId;
    }

    @Override
    public Booking.State getStatus() {
        // status_v2 wins when it is non-empty; otherwise the legacy status string is parsed.
        return Booking.State.fromString(!TextUtils.isEmpty(status_v2) ? status_v2 : status);
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public ServiceTypeData getType() {
        return type;
    }

    @Override
    public ClientLocationData getLocation() {
        return user_location;
    }

    @Override
    public ProviderMin getRequestedProvider() {
        return requestedProvider;
    }

    @Override
    public BookingSearchOption getBookingSearchOption() {
        return BookingSearchOption.optionForCode(booking_option);
    }

    @Override
    public BookingSearchInfo getSearchInfo() {
        // Combines the requested provider with the decoded search option.
        return BookingSearchInfo.asEvaluated(getRequestedProvider(), getBookingSearchOption());
    }

    /**
     * Writes only status_v2, which getStatus reads first. The new state therefore takes effect
     * while status keeps its parsed value.
     */
    public void setStatus(Booking.State newState) {
        status_v2 = newState.serverStr;
    }

    @Override
    public BookingProfile getBookingProfile() {
        // A missing request_profile maps to the shared MyselfBookingProfile.
        return request_profile == null ? BookingProfilesManager.MyselfBookingProfile : request_profile;
    }

    @Override
    public List<ServiceAddOnOrder> getServiceAddOnOrder() {
        // Returns the same list, cast, not a copy. A null list becomes a new empty list.
        return service_addon_order == null ? new ArrayList<ServiceAddOnOrder>() :
                (List<ServiceAddOnOrder>) (List<?>) service_addon_order;
    }

    /**
     * Builds the cache the first time service_addon_order is non-null. If it is still null, addOns
     * stays null and a later call tries again. Orders not of AddOn type are skipped, as are orders
     * whose id is absent from type.extras, and type must be non-null. Each kept entry gets a copy
     * of the order's options before setAddOnTypeData runs, because that call resolves choices from
     * the options list. Every call returns a fresh list, so callers cannot alter the cache itself.
     */
    @Override
    public List<AddOnTypeOptionChoices> getAddOns() {
        if (addOns == null && service_addon_order != null) {
            addOns = new ArrayList<AddOnTypeOptionChoicesData>();

            Map<Long, AddOnTypeData> addOnTypes = new HashMap<Long, AddOnTypeData>();
            if (type.extras != null)
                for (AddOnTypeData addOnType : type.extras)
                    addOnTypes.put(addOnType.getId(), addOnType);

            for (ServiceAddOnOrderData addOnOrder : service_addon_order) {
                if (addOnOrder.getType() != SessionType.AddOn)
                    continue;

                AddOnTypeData addOnType = addOnTypes.get(addOnOrder.getId());
                if (addOnType == null) continue;

                AddOnTypeOptionChoicesData addOn = new AddOnTypeOptionChoicesData();
                addOn.options = new ArrayList<ServiceAddOnOrderOptionData>();
                if (addOnOrder.options != null)
                    addOn.options.addAll(addOnOrder.options);
                addOn.setAddOnTypeData(addOnType);
                addOn.addon_id = addOnType.id;
                addOns.add(addOn);
            }
        }

        List<AddOnTypeOptionChoices> result = new ArrayList<AddOnTypeOptionChoices>();
        if (addOns != null) result.addAll(addOns);
        return result;
    }

    @Override
    public String getCancelReason() {
        // A null cancel_reason is replaced by a fixed payment-problem message. An empty string is
        // returned as is.
        return cancel_reason == null ?
                "There was a problem processing your payment option. Please double check your payment information and try again." :
                cancel_reason;
    }

    @Override
    public List<ServicePackage> getPackages() {
        // Returns a new list, so changes by callers do not reach packages.
        return packages != null ? new ArrayList<ServicePackage>(packages) :
                new ArrayList<ServicePackage>();
    }

    @Override
    public String getPackageTitles(String separator) {
        // Titles are joined with the separator; a null packages list gives an empty string.
        if(packages == null)
            return "";
        List<String> packageTitles = new ArrayList<>(packages.size());
        if(packages != null)
            for(ServicePackage package_ : packages)
                packageTitles.add(package_.getTitle());

        return TextUtils.join(separator, packageTitles);
    }

    @Override
    public List<BookingOptionType> getBookingOptions() {
        return bookingOptions;
    }

    @Override
    public CorporatePartnerMin getCorporateAffiliation() {
        return corporateAffiliation;
    }

    @Override
    public ClinicPartnerMin getClinicAffiliation() {
        return clinicAffiliation;
    }
}
