/*
 * One item from a ScheduleDetail, with a duration in minutes and a booking fee. Both read 0 when
 * the JSON omits them.
 */
package com.lorlador.lorlador.scheduling.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleItem {
    @Expose
    @SerializedName("duration_in_minutes")
    protected int durationInMinutes;

    @Expose
    @SerializedName("booking_fee")
    protected double bookingFee;

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public double getBookingFee() {
        return bookingFee;
    }
}
