/*
 * Read-only view of one appointment. It links the originating Booking, profile, provider, packages
 * and add-ons, its schedule dates, money amounts and the sessions it runs through. Its nested
 * State turns a server status string into an enum constant. It also serves as a GroupItem, so it
 * can sit in a group alongside pending Booking entries.
 */
package com.lorlador.lorlador.booking.db;

import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.SelectedServicePackage;
import com.lorlador.lorlador.services.db.SelectedServicePackageItem;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Appointment extends GroupItem {
    /**
     * Each constant carries the exact server string it is parsed from. The match is
     * case-sensitive, so "Client Aborted" does not match "client aborted".
     */
    enum State {
        Waiting("waiting"),
        Arrived("arrived"),
        Started("started"),
        Paused("paused"),
        Finished("finished"),
        ClientAborted("client aborted"),
        ProviderAborted("provider aborted"),
        Rating("rating");

        /**
         * The static block fills this map once, keyed by serverStr. All eight strings are
         * distinct, so no entry overwrites another.
         */
        private final static Map<String, State> map = new HashMap<>();

        static {
            for (State state : values()) {
                map.put(state.serverStr, state);
            }
        }

        /**
         * Unknown or null input falls back to values()[0], which is Waiting. For example, "rating"
         * gives Rating, but "RATING" or "" gives Waiting. An unrecognised status therefore looks
         * like a fresh appointment, not an error.
         */
        public static State fromString(String raw) {
            State status = map.get(raw);

            return status != null ?
                    status : values()[0];
        }

        public final String serverStr;

        State(String serverStr) {
            this.serverStr = serverStr;
        }
    }

    String getId();

    Booking getRequest();

    ServiceType getType();

    BookingProfile getBookingProfile();

    Provider getProvider();
    State getStatus();

    List<SelectedServicePackage> getPackages();
    String getPackageTitles(String seperator);
    List<AddOnTypeOptionChoices> getAddOns();

    boolean isOnStandBy();
    boolean isPreparing();
    boolean isShowingPrepReferral();
    boolean shouldCancelFootScrub();
    boolean isTipDisabled();

    Date getScheduleDate();
    Date getStartDate();
    Date getEndDate();

    /**
     * The five amounts are plain doubles, and the interface itself does not enforce any sum
     * between them.
     */
    double getSubTotalAmount();
    double getDiscountAmount();
    double getBookingFeeAmount();
    double getCancelChargeAmount();
    double getTotalAmount();

    /**
     * Sessions come as a list, while the current and next lookups return single entries that an
     * implementation may leave null when there is none.
     */
    List<Session> getSessions();
    Session getCurrentSession();
    Session getNextSession();

    /// The duration of the whole service
    long getMainTotalDuration();
    long getCurrentTotalDuration();
    Date getSessionStartDate();
    String getLatestPaymentToken();

    SelectedServicePackageItem getCurrentPackageItem();
    SelectedServicePackageItem getNextPackageItem();

    long getProviderETA();

    /**
     * Whether the appointment may be extended is exposed only as a flag here.
     */
    boolean isExtensionAllowed();

    Promo getPromo();
    double getProviderLat();
    double getProviderLng();
}
