/*
 * Maps notification screen strings to enum constants: each constant keeps its string, and a lookup
 * table filled once when the enum loads lets fromString find a constant by that string.
 */
package com.lorlador.lorlador.notifications.db;

import java.util.HashMap;
import java.util.Map;

public enum NotificationScreens {
    CONSULT_RESULT("CONSULT_RESULT"),
    VACCINATION_RESULT("VACCINATION_RESULT"),
    LAB_RESULT("LAB_RESULT"),
    PRESCRIPTION_RESULT("PRESCRIPTION_RESULT"),
    PERSONAL_INFO("PERSONAL_INFO");

    public final String screen;

    private NotificationScreens(String screen) {
        this.screen = screen;
    }
    private static final Map<String, NotificationScreens> map = new HashMap<>();

    static {
        for (NotificationScreens notificationScreen : NotificationScreens.values()) {
            map.put(notificationScreen.screen, notificationScreen);
        }
    }

    /**
     * Needs an exact, case-sensitive match; unknown or null input returns null.
     */
    public static NotificationScreens fromString(String screen) {
        return map.get(screen);
    }
}
