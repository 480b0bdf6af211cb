/*
 * Holds the server time, the earliest available time and the per-day consult schedules.
 */
package com.lorlador.lorlador.scheduling.api.data;

import java.util.Date;
import java.util.List;

public class PendingDailyConsultationSchedules {
    public Date server_time;
    public Date earliest_available_time;
    public List<DailyConsultationScheduleData> list;
}
