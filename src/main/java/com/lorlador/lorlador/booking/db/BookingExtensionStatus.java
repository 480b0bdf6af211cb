/*
 * Parses the extension status text from the server into an enum constant and keeps the raw text
 * for the reverse direction.
 */
package com.lorlador.lorlador.booking.db;

import java.util.HashMap;
import java.util.Map;

public enum BookingExtensionStatus {

    None("NONE"),
    Pending("PENDING"),
    Accepted("ACCEPTED"),
    Rejected("REJECTED");

    private final static Map<String, BookingExtensionStatus> map = new HashMap<>();

    static {
        for (BookingExtensionStatus s : values()) {
            map.put(s.raw, s);
        }
    }

    /**
     * Matching is exact and case-sensitive on the upper-case raw text. Null or unknown input
     * returns values()[0], which is None. For example, "PENDING" gives Pending, while "pending"
     * gives None.
     */
    public static BookingExtensionStatus fromRaw(String raw) {
        BookingExtensionStatus status = map.get(raw);

        return status != null ?
                status : values()[0];
    }

    public final String raw;

    BookingExtensionStatus(String raw) {
        this.raw = raw;
    }
}
