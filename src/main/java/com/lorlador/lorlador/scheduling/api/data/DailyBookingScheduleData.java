/*
 * Plain holder that pairs one date with the scheduled bookings listed for it.
 */
package com.lorlador.lorlador.scheduling.api.data;

import com.lorlador.lorlador.scheduling.db.ScheduledBooking;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class DailyBookingScheduleData {
    public Date date;
    public List<ScheduledBooking> schedules;
}
