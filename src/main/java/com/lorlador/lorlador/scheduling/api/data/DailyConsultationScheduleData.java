/*
 * Plain holder that pairs one date with its scheduled consults.
 */
package com.lorlador.lorlador.scheduling.api.data;

import com.lorlador.lorlador.scheduling.db.ScheduledConsult;

import java.util.Date;
import java.util.List;

public class DailyConsultationScheduleData {
    public Date date;
    public List<ScheduledConsult> schedules;
}
