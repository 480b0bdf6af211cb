/*
 * Read-only view of one consultation session's id, start and end dates, and its total, remaining
 * and elapsed durations in seconds.
 */
package com.lorlador.lorlador.telemed.model;

import java.util.Date;

public interface ConsultationSession {

    long getId();

    Date getStartDate();

    Date getEndDate();

    long getDurationInSeconds();

    long getRemainingDurationInSeconds();

    long getProgressDurationInSeconds();
}
