/*
 * Three availability levels a slot can report.
 */
package com.lorlador.lorlador.scheduling.db;

public enum ScheduleSlotStatus {
    HIGHLY_AVAILABLE,
    AVAILABLE,
    NOT_AVAILABLE
}
