/*
 * Maps the server's raw date-accuracy strings to constants through a lookup table filled once from
 * values(). fromRaw falls back to the first constant, Date, for unknown input.
 */
package com.lorlador.lorlador.screening.api.data;

import java.util.HashMap;
import java.util.Map;

public enum ScreeningDateAccuracy {

    Date("DATE"),

    MonthYear("MONTH_YEAR"),

    Year("YEAR");

    private static final Map<String, ScreeningDateAccuracy> map = new HashMap<>();

    static {
        map.clear();

        ScreeningDateAccuracy[] accuracies = ScreeningDateAccuracy.values();

        for (ScreeningDateAccuracy data : accuracies) {
            map.put(data.raw, data);
        }
    }

    public static ScreeningDateAccuracy fromRaw(String raw) {
        return fromRaw(raw, ScreeningDateAccuracy.values()[0]);
    }

    public static ScreeningDateAccuracy fromRaw(String raw, ScreeningDateAccuracy defValue) {
        // HashMap.get(null) returns null, so a null raw value also yields defValue.
        ScreeningDateAccuracy data = map.get(raw);
        return data == null ? defValue : data;
    }

    public final String raw;

    private ScreeningDateAccuracy(String raw) {
        this.raw = raw;
    }
}
