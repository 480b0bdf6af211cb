/*
 * Picks the UI theme by calendar month: Xmas throughout December in the device's default time
 * zone, Normal otherwise.
 */
package com.lorlador.lorlador.util;

import java.util.Calendar;
import java.util.Date;

public final class UIUtil {

    public enum Theme {
        Normal, Xmas
    }

    private static final Calendar calendar = Calendar.getInstance();

    public static Theme getTheme() {
        Theme theme = Theme.Normal;

        // The one shared Calendar is reset to now on each call instead of being allocated anew.
        calendar.setTime(new Date());
        if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            theme = Theme.Xmas;
        }

        return theme;
    }
}
