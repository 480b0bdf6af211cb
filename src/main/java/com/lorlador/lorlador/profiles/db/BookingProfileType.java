/*
 * Maps profile type code strings to constants through a lower-cased table filled once, so lookups
 * ignore case.
 */
package com.lorlador.lorlador.profiles.db;

import java.util.HashMap;
import java.util.Map;

public enum BookingProfileType {
    Myself("MYSELF"),
    Friend("FRIEND"),
    Family("FAMILY"),
    Worker("WORKER");

    private static final Map<String, BookingProfileType> map = new HashMap<>();
    static {
        map.clear();
        for(BookingProfileType s : values()) {
            map.put(s.type.toLowerCase(), s);
        }
    }

    public static BookingProfileType optionForCode(String code) {
        if(code == null) {
            // Null gives null, but an unknown code such as "friends" falls back to Myself, the
            // first constant, which getDisplayName shows as "Myself".
            return null;
        }

        BookingProfileType r = map.get(code.toLowerCase());
        return r == null ? values()[0] : r;
    }


    private String type;

    BookingProfileType(String type) {
        this.type = type;
    }

    public String getCode() {
        return type;
    }
}
