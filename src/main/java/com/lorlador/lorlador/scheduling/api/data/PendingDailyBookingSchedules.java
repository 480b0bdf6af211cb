/*
 * Holds the server time, the earliest available time and the per-day booking schedules.
 */
package com.lorlador.lorlador.scheduling.api.data;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class PendingDailyBookingSchedules {
    public Date server_time;
    public Date earliest_available_time;
    public List<DailyBookingScheduleData> list;
}
