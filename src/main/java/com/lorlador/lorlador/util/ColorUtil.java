package com.lorlador.lorlador.util;

import android.graphics.Color;

/**
 * Turns optional hex color strings into color ints, with a fixed fallback color.
 */
public final class ColorUtil {

    private static final String DEFAULT_COLOR = "#4A4A4A";

    /**
     * Gets a color when both primary and secondary values are a hex string.
     * Primary color will always be picked first no matter what color it is.
     *
     * @param primary Primary hex value.
     * @param secondary Secondary hex value.
     * @return Corresponding color of the hex string picked, primary then secondary.
     *          When both are null or empty, returns the color #4A4A4A.
     */
    public static int getColor(String primary, String secondary) {
        // A non-empty primary is always used, even if it is not a valid color. Color.parseColor
        // throws in that case, and the secondary is never tried.
        if (primary != null && !primary.isEmpty()) {
            return checkColorFormat(primary);
        } else if (secondary != null && !secondary.isEmpty()) {
            return checkColorFormat(secondary);
        } else {
            return Color.parseColor(DEFAULT_COLOR);
        }
    }

    /**
     * Reformats a hex string if it's not in the correct color format.
     *
     * @param color Color Hex String
     * @return Parsed Hex Color based on the Hex String
     */
    private static int checkColorFormat(String color) {
        // Only adds a leading '#' when none is present. Example: "FF0000" becomes "#FF0000".
        String formattedString = color.contains("#") ? color : String.format("#%s", color);
        return Color.parseColor(formattedString);
    }

}
