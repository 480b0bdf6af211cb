/*
 * Lifecycle states of a scheduled item, each with the string the server uses and a display label.
 * A static map from server string to constant is filled once when the class loads. fromString
 * looks strings up there and falls back to the first constant for unknown or null input.
 */
package com.lorlador.lorlador.scheduling.db;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum ScheduleStatus {
    UNMATCHED("UNMATCHED", "Finding my provider"),
    MATCHED("MATCHED", "Confirmed"),
    ON_GOING("ON_GOING", "Ongoing"),
    CANCELLED("CANCELLED", "Cancelled"),
    TIMED_OUT("TIMED_OUT", "Expired"),
    FINISHED("FINISHED", "Finished");

    public final String serverStr;
    public final String label;

    /**
     * Filled in the static block below, once every constant exists.
     */
    private static final Map<String, ScheduleStatus> map = new HashMap<>();

    static {
        for (final ScheduleStatus e : ScheduleStatus.values()) {
            map.put(e.serverStr, e);
        }
    }

    ScheduleStatus(final String serverStr, final String label) {
        this.serverStr = serverStr;
        this.label = label;
    }

    public static ScheduleStatus fromString(final String str) {
        ScheduleStatus result = map.get(str);
        // A null or unknown string, such as "PENDING", maps to values()[0], which is UNMATCHED.
        // Reordering the constants would change this fallback.
        if (result == null) result = ScheduleStatus.values()[0];

        return result;
    }
}
