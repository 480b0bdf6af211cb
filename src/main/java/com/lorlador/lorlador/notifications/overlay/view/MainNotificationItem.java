/*
 * Holds one overlay notification: its type, the scheduled booking it describes and whether the
 * booking is near. getKey builds a string that tells items apart by type, by group or request id,
 * by the entity's runtime class name and by the near flag.
 */
package com.lorlador.lorlador.notifications.overlay.view;

import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;

import java.util.Locale;

public class MainNotificationItem {

    public enum Type {
        BookingSchedule
    }

    public final Type type;

    public final ScheduledEntity bookingSchedule;

    public final boolean isNear;

    public MainNotificationItem(ScheduledEntity bookingSchedule, boolean isNear) {
        this(Type.BookingSchedule, bookingSchedule, isNear);
    }

    public MainNotificationItem(Type type, ScheduledEntity bookingSchedule, boolean isNear) {
        this.type = type;
        this.bookingSchedule = bookingSchedule;
        this.isNear = isNear;
    }

    /**
     * Example: a group entity of class ScheduledEntity with group id 42 and isNear true gives
     * "BookingSchedule|Group|42|ScheduledEntity|true". The near and not-near items for one booking
     * get different keys. A BookingSchedule item must have a non-null bookingSchedule, or
     * getSessionType throws.
     */
    public final String getKey() {
        String predTypeName = "", predIdentifier = "";
        if (type == Type.BookingSchedule) {
            if (bookingSchedule.getSessionType() == SessionType.Group) {
                predTypeName = String.format(Locale.US, "Group|%s", bookingSchedule.getGroupId());
            } else {
                predTypeName = String.format(Locale.US, "Single|%s", bookingSchedule.getRequestId());
            }
            predIdentifier = bookingSchedule.getClass().getSimpleName();
        }
        // isNear prints as "true" or "false".
        return String.format("%s|%s|%s|%s", type.name(), predTypeName, predIdentifier, isNear);
    }

}
