/*
 * Decides whether a push category is a booking status update by looking it up in a fixed set of
 * category names.
 */
package com.lorlador.lorlador.gcm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LorladorBookingCategories {

    /**
     * Matching is exact and case-sensitive, so a category that differs only in letter case is not
     * treated as a booking update.
     */
    private static Set<String> bookingNotifications = new HashSet<>(Arrays.asList(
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
                "GROUP_REQUEST_NOT_CONFIRMED_NOTIFICATION")
    );

    /**
     * False for null or any unlisted category. LorladorListenerService suppresses listed categories
     * while the app is in the foreground.
     */
    public static boolean isBookingUpdateNotification(String category) {
        return bookingNotifications.contains(category);
    }


}
