/*
 * Carries one session's id, start and end dates and three duration counts, returning each field
 * unchanged through ConsultationSession.
 */
package com.lorlador.lorlador.telemed.api.data;

import com.lorlador.lorlador.telemed.model.ConsultationSession;

import java.util.Date;

public class ConsultationSessionData implements ConsultationSession {
    public long id;
    public Date start_date;
    public Date end_date;
    /**
     * All three durations are stored in seconds exactly as received; no getter derives one value
     * from another.
     */
    public long duration_in_seconds;
    public long progress_duration_in_seconds;
    public long remaining_duration_in_seconds;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Date getStartDate() {
        return start_date;
    }

    @Override
    public Date getEndDate() {
        return end_date;
    }

    @Override
    public long getDurationInSeconds() {
        return duration_in_seconds;
    }

    @Override
    public long getProgressDurationInSeconds() {
        return progress_duration_in_seconds;
    }

    @Override
    public long getRemainingDurationInSeconds() {
        return remaining_duration_in_seconds;
    }
}
