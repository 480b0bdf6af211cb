/*
 * Maps the server's status strings to extension states, building a lookup from each constant's raw
 * text once when the class loads.
 */
package com.lorlador.lorlador.booking.db;

import java.util.HashMap;
import java.util.Map;

public enum BookingExtesionStatus {
    None("NONE"),
    Pending("PENDING"),
    Accepted("ACCEPTED"),
    Rejected("REJECTED");

    private static final Map<String, BookingExtesionStatus> map = new HashMap<>();

    public final String raw;

    BookingExtesionStatus(String raw) {
        this.raw = raw;
    }

    public static BookingExtesionStatus fromRaw(String raw) {
        BookingExtesionStatus status = map.get(raw);

        // A null or unrecognised string falls back to the first constant, None, so callers never
        // get null.
        return status != null ? status : BookingExtesionStatus.values()[0];
    }

    static {
        for (BookingExtesionStatus status: BookingExtesionStatus.values()) {
            map.put(status.raw, status);
        }
    }
}
