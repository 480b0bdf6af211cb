/*
 * Maps notification category strings to enum constants: each constant keeps its string, and a
 * lookup table filled once when the enum loads lets fromString find a constant by that string.
 */
package com.lorlador.lorlador.notifications.db;

import java.util.HashMap;
import java.util.Map;

public enum NotificationCategories {
    NEW_MESSAGE("NEW_MESSAGE_NOTIFICATION"),
    IN_APP_CHAT_MESSAGE("IN_APP_CHAT_NEW_MESSAGE"),
    WHITE_LIST_CUSTOMER_PIN_REQUEST("WHITE_LIST_CUSTOMER_PIN_REQUEST");
    public final String category;

    private NotificationCategories(String category) {
        this.category = category;
    }
    private static final Map<String, NotificationCategories> map = new HashMap<>();

    static {
        for (NotificationCategories notificationCategory : NotificationCategories.values()) {
            map.put(notificationCategory.category, notificationCategory);
        }
    }

    /**
     * Needs an exact, case-sensitive match; unknown or null input returns null.
     */
    public static NotificationCategories fromString(String category) {
        return map.get(category);
    }

}
