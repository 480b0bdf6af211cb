/*
 * Holds one appointment as parsed from the server and exposes it through the Appointment
 * interface, mostly by returning fields directly. A few getters derive values. A combined current
 * session is built once when the server sent none. Add-on type data is attached lazily from the
 * service type's extras. Pending package items are found by scanning packages in list order.
 * Several getters return the underlying lists, so callers share them.
 */
package com.lorlador.lorlador.booking.api.data;

import android.text.TextUtils;

import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Session;
import com.lorlador.lorlador.booking.db.SessionType;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.api.data.AddOnTypeData;
import com.lorlador.lorlador.services.api.data.ProviderData;
import com.lorlador.lorlador.services.api.data.SelectedServicePackageData;
import com.lorlador.lorlador.services.api.data.SelectedServicePackageItemData;
import com.lorlador.lorlador.services.api.data.ServiceTypeData;
import com.lorlador.lorlador.services.db.SelectedServicePackage;
import com.lorlador.lorlador.services.db.SelectedServicePackageItem;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentData extends GroupItemData implements Appointment {

    public String id = "";
    public String status = "";
    public ProfileData request_profile;
    public ServiceTypeData type;
    public ProviderData provider;
    public BookingData request;
    public double provider_lat = 0.0, provider_lng = 0.0;
    public long provider_eta = 0;
    public Date start_date = new Date(), end_date = new Date();
    public List<SessionData> sessions;
    public SessionData current_job, next_job;
    public Promo promo;
    public double total_amount = 0;
    /**
     * -1 means no subtotal was provided, and getSubTotalAmount then falls back to total_amount.
     */
    public double sub_total_amount = -1;
    public double discount_amount = 0;
    public double cancel_charge = 0;
    public double booking_fee_amount = 0;
    public String last_payment_method_used_token;
    public boolean tip_disabled;
    public boolean preparing = false;
    public boolean standby = false;
    public boolean show_prep_referral = false;
    public List<AddOnTypeOptionChoicesData> extras_requested;
    public List<SelectedServicePackageData> packages;
    public boolean should_cancel_foot_scrub = false;
    public Date date_scheduled;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Appointment.State getStatus() {
        return Appointment.State.fromString(status);
    }

    public void setStatus(Appointment.State newState) {
        status = newState.serverStr;
    }

    @Override
    public ProviderData getProvider() {
        return provider;
    }

    @Override
    public double getProviderLat() {
        return provider_lat;
    }

    @Override
    public double getProviderLng() {
        return provider_lng;
    }

    @Override
    public long getProviderETA() {
        return provider_eta;
    }

    @Override
    public BookingData getRequest() {
        return request;
    }

    @Override
    public ServiceTypeData getType() {
        return type;
    }

    @Override
    public Date getScheduleDate() {
        return date_scheduled;
    }

    @Override
    public Date getStartDate() {
        return start_date;
    }

    @Override
    public Date getEndDate() {
        return end_date;
    }

    @Override
    public List<Session> getSessions() {
        // Cast as a view of the same list, not a copy; null stays null.
        return (List<Session>) (List<?>) sessions;
    }

    /**
     * When the server sent no current job, this builds one service session from the sessions list
     * and caches it in current_job. Later calls return that same object even if sessions change.
     * Start and end come from the first sessions whose start and end are non-null. Durations and
     * amounts are added onto the new object's own values. The appointment's dates fill any date
     * still missing. type must be non-null here.
     */
    @Override
    public Session getCurrentSession() {
        if (current_job == null) {
            current_job = new SessionData();
            current_job.type_id = type.id;
            current_job.type = "service";
            if (sessions != null)
                for (SessionData jd : sessions) {
                    if (current_job.start_date == null) current_job.start_date = jd.start_date;
                    if (current_job.end_date == null) current_job.end_date = jd.end_date;
                    current_job.duration += jd.duration;
                    current_job.amount += jd.amount;
                }
            if (current_job.start_date == null) current_job.start_date = start_date;
            if (current_job.end_date == null) current_job.end_date = end_date;
        }
        return current_job;
    }

    @Override
    public Session getNextSession() {
        return next_job;
    }

    @Override
    public Promo getPromo() {
        return promo;
    }

    @Override
    public double getSubTotalAmount() {
        // Example: sub_total_amount -1 with total_amount 80 gives 80, while a sub_total_amount of
        // 0 is returned as 0.
        return sub_total_amount >= 0 ? sub_total_amount : total_amount;
    }

    @Override
    public double getDiscountAmount() {
        return discount_amount;
    }

    @Override
    public double getTotalAmount() {
        return total_amount;
    }

    @Override
    public double getBookingFeeAmount() {
        return booking_fee_amount;
    }

    @Override
    public double getCancelChargeAmount() {
        return cancel_charge;
    }

    @Override
    public boolean isShowingPrepReferral() {
        return show_prep_referral;
    }

    @Override
    public boolean shouldCancelFootScrub() {
        return should_cancel_foot_scrub;
    }

    /**
     * Counts only Service and ServiceExtension sessions. Example: Service 60, AddOn 15 and
     * ServiceExtension 30 give 90.
     */
    @Override
    public long getMainTotalDuration() {
        long result = 0;
        List<Session> sessions = getSessions();
        if (sessions == null) return result;
        for (Session jd : sessions) {
            SessionType st = jd.getType();
            if (st == SessionType.Service || st == SessionType.ServiceExtension)
                result += jd.getDuration();
        }
        return result;
    }

    @Override
    public long getCurrentTotalDuration() {
        // For a synthesized current session, this duration is the sum over all sessions, add-ons
        // included.
        return getCurrentSession() != null ? getCurrentSession().getDuration() : 0;
    }

    /**
     * Falls back to the appointment start date when the current session has no start date, which
     * can happen with a server-sent current_job.
     */
    @Override
    public Date getSessionStartDate() {
        Date date;
        if (getCurrentSession() != null)
            date = getCurrentSession().getStartDate();
        else
            date = null;

        if (date == null) {
            date = getStartDate();
        }
        return date;
    }

    /**
     * An extension is refused only when the current session is not an add-on and the service type
     * is priced by duration.
     */
    @Override
    public boolean isExtensionAllowed() {
        Session session = getCurrentSession();
        return session == null || session.getType() == SessionType.AddOn ||
                getType().getPricing() != ServiceType.Pricing.Duration;
    }

    @Override
    public boolean isPreparing() {
        return preparing;
    }

    @Override
    public boolean isOnStandBy() {
        return standby;
    }

    @Override
    public BookingProfile getBookingProfile() {
        // A missing request_profile means the booking is for the user, represented by the shared
        // MyselfBookingProfile.
        return request_profile == null ? BookingProfilesManager.MyselfBookingProfile : request_profile;
    }

    /**
     * Attaches add-on type data on first use. reloadAddOnData links every entry in one pass, so
     * only the first entry is checked as the marker. A null list yields a fresh empty list;
     * otherwise the same list is returned, cast.
     */
    @Override
    public List<AddOnTypeOptionChoices> getAddOns() {
        if (extras_requested != null && extras_requested.size() > 0 &&
                extras_requested.get(0).getAddOnTypeData() == null)
            reloadAddOnData();
        return extras_requested == null ? new ArrayList<AddOnTypeOptionChoices>() :
                (List<AddOnTypeOptionChoices>) (List<?>) extras_requested;
    }

    /**
     * Indexes the service type's extras by id, where a repeated id keeps the last entry. Each
     * requested extra then gets the type data matching its addon_id, which also rebuilds its
     * option choices.
     */
    private void reloadAddOnData() {
        if (extras_requested == null) return;

        Map<Long, AddOnTypeData> addOns = new HashMap<Long, AddOnTypeData>();
        if (type.extras != null)
            for (AddOnTypeData addOn : type.extras)
                addOns.put(addOn.getId(), addOn);

        for (AddOnTypeOptionChoicesData addOnChoices : extras_requested)
            addOnChoices.setAddOnTypeData(addOns.get(addOnChoices.getId()));
    }

    @Override
    public String getLatestPaymentToken() {
        return last_payment_method_used_token;
    }

    @Override
    public boolean isTipDisabled() {
        return tip_disabled;
    }

    @Override
    public List<SelectedServicePackage> getPackages() {
        // Returns a new list, so callers may modify it without touching packages.
        return packages != null ? new ArrayList<SelectedServicePackage>(packages) :
                new ArrayList<SelectedServicePackage>();
    }

    @Override
    public String getPackageTitles(String separator) {
        // Titles are joined with the separator. For example, titles "A" and "B" with ", " give "A,
        // B".
        if(packages == null)
            return "";
        List<String> packageTitles = new ArrayList<>(packages.size());
        if(packages != null)
            for(SelectedServicePackage package_ : packages)
                packageTitles.add(package_.getPackage().getTitle());

        return TextUtils.join(separator, packageTitles);
    }

    /**
     * Returns the first item with Pending status, scanning packages and then their items in list
     * order. Returns null when none is pending.
     */
    @Override
    public SelectedServicePackageItem getCurrentPackageItem() {
        if(packages != null)
            for(SelectedServicePackageData package_ : packages) {
                if(package_.items != null)
                    for(SelectedServicePackageItemData item : package_.items)
                        if(item.getStatus() == SelectedServicePackageItem.Status.Pending)
                            return item;
            }

        return null;
    }

    /**
     * Returns the second Pending item in the same traversal getCurrentPackageItem uses, so it is
     * the one after the current item. Returns null when fewer than two are pending. Example:
     * package one with items [non-pending, Pending] and package two with [Pending] return package
     * two's item.
     */
    @Override
    public SelectedServicePackageItem getNextPackageItem() {
        SelectedServicePackageItemData firstPendingItem = null;
        if(packages != null)
            for(SelectedServicePackageData package_ : packages) {
                if(package_.items != null)
                    for(SelectedServicePackageItemData item : package_.items)
                        if(item.getStatus() == SelectedServicePackageItem.Status.Pending){
                            if(firstPendingItem == null)
                                firstPendingItem = item;
                            else
                                return  item;
                        }
            }

        return null;
    }
}
