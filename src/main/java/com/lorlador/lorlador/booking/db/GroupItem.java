/*
 * Shared supertype for group members that gives each member's index within its group and whether
 * it may be rebooked.
 */
package com.lorlador.lorlador.booking.db;

public interface GroupItem {
    int getGroupIndex();

    boolean isReBookingAllowed();
}
