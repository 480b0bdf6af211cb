/*
 * Read-only view of a group of appointments. Its item list mixes Appointment and Booking entries
 * through the shared GroupItem type. It exposes the appointments, the still-pending requests and
 * the GroupBooking they came from. The nested State parses the group's server status.
 */
package com.lorlador.lorlador.booking.db;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface GroupAppointment {
    enum State {
        Active("active"),
        Aborted("aborted"),
        Finished("finished");

        private final static Map<String, State> map = new HashMap<>();

        static {
            for (State state : values()) {
                map.put(state.serverStr, state);
            }
        }

        /**
         * Only "active", "aborted" and "finished" are recognised. Any other string, including
         * null, returns values()[0], which is Active.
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

    /**
     * The list, the index lookup and the count all describe the same GroupItem sequence, so the
     * index should stay below getGroupItemCount.
     */
    List<GroupItem> getGroupItemList();
    GroupItem getGroupItem(int index);
    int getGroupItemCount();

    List<Appointment> getAppointmentList();
    List<Booking> getPendingRequests();
    GroupBooking getGroupBooking();
}
