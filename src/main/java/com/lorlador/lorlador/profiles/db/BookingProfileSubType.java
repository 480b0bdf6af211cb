/*
 * Maps sub-type code strings such as "SPOUSE" to constants, matching regardless of case through a
 * lower-cased table filled once in the static block.
 */
package com.lorlador.lorlador.profiles.db;

import java.util.HashMap;
import java.util.Map;

public enum BookingProfileSubType {
    Child("CHILD"),
    Parent("PARENT"),
    Partner("PARTNER"),
    Relative("RELATIVE"),
    Spouse("SPOUSE");

    private static final Map<String, BookingProfileSubType> map = new HashMap<>();
    static {
        map.clear();
        for(BookingProfileSubType s : values()) {
            map.put(s.type.toLowerCase(), s);
        }
    }

    public static BookingProfileSubType optionForCode(String code) {
        if(code == null) {
            // Null returns null, unlike an unknown code, which falls back to Child, so callers
            // must check for null.
            return null;
        }

        BookingProfileSubType r = map.get(code.toLowerCase());
        return r == null ? values()[0] : r;
    }


    private String type;

    BookingProfileSubType(String type) {
        this.type = type;
    }

    public String getCode() {
        return type;
    }
}
