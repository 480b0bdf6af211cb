/*
 * Read-only view of a group booking that holds several Booking requests. It exposes the group's
 * status, cancel reason and confirming prompt. The nested State parses server status strings in
 * the same way as the other booking states.
 */
package com.lorlador.lorlador.booking.db;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface GroupBooking {
    enum State {
        Active("active"),
        TimedOut("timed out"),
        Aborted("aborted"),
        ClientCancelled("client cancelled"),
        Confirming("confirming"),
        Accepted("accepted");

        private final static Map<String, State> map = new HashMap<>();

        static {
            for (State state : values()) {
                map.put(state.serverStr, state);
            }
        }

        /**
         * Here the aborted state comes from "aborted", unlike Booking.State, which uses
         * "cancelled". Null or unknown text returns values()[0], which is Active.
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

    long getId();

    State getStatus();
    String getCancelReason();
    String getConfirmingPrompt();

    /**
     * getBooking takes an index that should lie between zero and getBookingCount minus one.
     */
    int getBookingCount();
    List<Booking> getBookingList();
    Booking getBooking(int index);
}
