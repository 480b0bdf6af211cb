/*
 * Gson-mapped result of the verify requests. It holds a start and end time, per-item duration and
 * fee data, the verified slots, a fee threshold in minutes and two server flags. @Expose matters
 * only when Gson is set to require it, and @SerializedName maps each field to its JSON key.
 */
package com.lorlador.lorlador.scheduling.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleDetail {
    @Expose
    @SerializedName("start_date_time")
    protected Date startDate;

    @Expose
    @SerializedName("end_date_time")
    protected Date endDate;

    @Expose
    @SerializedName("items")
    protected List<ScheduleItem> items = new ArrayList<>();

    @Expose
    @SerializedName("booking_favorites_only_disabled")
    protected boolean bookingFavoritesOnlyDisabled;

    @Expose
    @SerializedName("booking_fee_threshold_in_minutes")
    protected int bookingFeeThresholdInMinutes;

    @Expose
    @SerializedName("verified_slots")
    protected List<ScheduleSlot> verifiedSlots = new ArrayList<>();

    @Expose
    @SerializedName("booking_slot_enable_provider_availables")
    protected boolean bookingSlotEnableProviderAvailables;

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<ScheduleItem> getItems() {
        return items;
    }

    public boolean isBookingFavoritesOnlyDisabled() {
        return bookingFavoritesOnlyDisabled;
    }

    public int getBookingFeeThresholdInMinutes() {
        return bookingFeeThresholdInMinutes;
    }

    public List<ScheduleSlot> getVerifiedSlots() {
        return verifiedSlots;
    }

    public boolean isBookingSlotEnableProviderAvailables() {
        return bookingSlotEnableProviderAvailables;
    }
}
