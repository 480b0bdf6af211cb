/*
 * Decides whether a push category string counts as a booking status update, by checking it against
 * a fixed set of category names that the listener service consults before it shows a booking
 * notification.
 */
package com.lorlador.lorlador.notif;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LorladorBookingCategories {
    /**
     * Built once when the class loads and never changed afterwards, so lookups need no locking.
     */
    private static Set<String> bookingNotifications = new HashSet<String>(Arrays.asList(
            "REQUEST_ACCEPTED_NOTIFICATION",
            "REQUEST_TIMEDOUT_NOTIFICATION",
            "PROVIDER_ARRIVING_NOTIFICATION",
            "PROVIDER_ARRIVED_NOTIFICATION",
            "APPOINTMENT_STARTED_NOTIFICATION",
            "APPOINTMENT_ENDED_NOTIFICATION",
            "APPOINTMENT_CANCELLED_NOTIFICATION",
            "APPOINTMENT_EXTENDED_NOTIFICATION",
            "PROCEED_WITH_GROUP_NOTIFICATION",
            "GROUP_REQUEST_TIMEDOUT_NOTIFICATION",
            "GROUP_REQUEST_NOT_CONFIRMED_NOTIFICATION"
    ));

    /**
     * Matches the exact, case-sensitive category text; null or any unlisted value gives false.
     */
    public static boolean isBookingUpdateNotification(String type) {
        return bookingNotifications.contains(type);
    }
}
