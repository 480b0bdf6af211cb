/*
 * Collects one date's group bookings and consults in two public lists. getSchedules returns them
 * combined as ScheduledEntity values, with group bookings first.
 */
package com.lorlador.lorlador.scheduling.db;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailySchedule {
    public List<GroupBookingEntity> groupBookingSchedules = new ArrayList<>();
    public List<ScheduledConsult> consultationSchedules = new ArrayList<>();

    private Date date;

    public DailySchedule(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @SuppressWarnings("unused")
    public List<ScheduledEntity> getSchedules() {
        // A fresh list is built on each call, so changing the result leaves both source lists
        // untouched.
        final List<ScheduledEntity> result = new ArrayList<>();

        result.addAll(groupBookingSchedules);
        result.addAll(consultationSchedules);

        return result;
    }
}
