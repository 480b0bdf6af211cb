/*
 * Booking search preferences, each with an integer code for storage and a display label. The code
 * lookup maps stored integers back to constants.
 */
package com.lorlador.lorlador.booking.info;

import java.util.HashMap;
import java.util.Map;

public enum BookingSearchOption {

    FavoritesFirst(0, "Favorites First"),
    FavoritesOnly(1, "Favorites Only"),
    Anyone(2, "Anyone");

    private final static Map<Integer, BookingSearchOption> map = new HashMap<>();

    static {
        for (BookingSearchOption option : values()) {
            map.put(option.getCode(), option);
        }
    }

    /**
     * Codes 0, 1 and 2 map to their constants. Any other code returns values()[0], which is
     * FavoritesFirst, so an unknown code 5 yields FavoritesFirst.
     */
    public static BookingSearchOption optionForCode(int code) {
        BookingSearchOption opt = map.get(code);

        return opt != null ?
                opt: values()[0];
    }

    private final int code;
    private final String label;

    private BookingSearchOption(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Prefixes the label with "Book ". For example, Anyone gives "Book Anyone".
     */
    public String getBookLabel() {
        return String.format("Book %s", getLabel());
    }
}
