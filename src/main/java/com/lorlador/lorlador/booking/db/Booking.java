/*
 * Read-only view of one booking request. It holds the requested service type, packages and
 * add-ons, amount, location, affiliations, search preferences and cancel reason.
 * Appointment.getRequest returns this type, and GroupBooking holds a list of it. The nested State
 * parses server status strings, and a shared cancel message is offered as a constant.
 */
package com.lorlador.lorlador.booking.db;

import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.clinic.api.data.ClinicPartnerMin;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerMin;
import com.lorlador.lorlador.main.screen.model.BookingOptionType;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.api.data.ProviderMin;
import com.lorlador.lorlador.services.db.ServicePackage;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.zen_location.db.ClientLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Booking extends GroupItem {
    /**
     * The server string "cancelled" maps to Aborted, while "client cancelled" maps to
     * ClientCancelled. These are distinct states.
     */
    enum State {
        Active("active"),
        TimedOut("timed out"),
        Aborted("cancelled"),
        ClientCancelled("client cancelled"),
        Accepted("accepted");

        private final static Map<String, State> map = new HashMap<>();

        static {
            for (State state : values()) {
                map.put(state.serverStr, state);
            }
        }

        /**
         * Lookup is an exact, case-sensitive match on serverStr. Null or unknown strings return
         * values()[0], which is Active. For example, "accepted" gives Accepted, and "expired"
         * gives Active.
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

    State getStatus();
    ServiceType getType();
    ProviderMin getRequestedProvider();
    List<ServicePackage> getPackages();
    String getPackageTitles(String seperator);
    List<AddOnTypeOptionChoices> getAddOns();
    double getAmount();
    BookingProfile getBookingProfile();

    String getAddress();
    double getLatitude();
    double getLongitude();

    ClinicPartnerMin getClinicAffiliation();
    CorporatePartnerMin getCorporateAffiliation();

    String getGender();
    String getNotes();
    ClientLocation getLocation();

    long getDuration();

    /**
     * The raw search option and the combined search info are exposed separately, and the interface
     * does not require them to agree.
     */
    BookingSearchOption getBookingSearchOption();
    BookingSearchInfo getSearchInfo();
    List<BookingOptionType> getBookingOptions();

    String getCancelReason();

    String getLorladorBookingId();

    List<ServiceAddOnOrder> getServiceAddOnOrder();

    /**
     * As an interface field this is implicitly public static final, so every implementation and
     * caller shares this one message text.
     */
    final String DefaultCancelReason = "There was a problem processing your payment option. Please double check " +
                                                  "your payment information and try again.";
}
