/*
 * One time slot with a start, an end, a length in minutes and an availability status, read from
 * JSON through Gson names. The no-argument constructor serves Gson and subclasses. The copy
 * constructor takes all four fields from another slot.
 */
package com.lorlador.lorlador.scheduling.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ScheduleSlot {
    @Expose
    @SerializedName("start_date_time")
    protected Date startDate;

    @Expose
    @SerializedName("end_date_time")
    protected Date endDate;

    @Expose
    @SerializedName("duration_in_minutes")
    protected int durationInMinutes;

    @Expose
    @SerializedName("status")
    protected ScheduleSlotStatus status;

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public ScheduleSlotStatus getStatus() {
        return status;
    }

    public ScheduleSlot() {
    }

    /**
     * other must not be null. The Date references are shared with it, not duplicated.
     */
    public ScheduleSlot(final ScheduleSlot other) {
        this.startDate = other.startDate;
        this.endDate = other.endDate;
        this.durationInMinutes = other.durationInMinutes;
        this.status = other.status;
    }
}
