package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.booking.api.AddBookingRequest;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.util.DateUtil;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Date;
import java.util.Map;

/**
 * This class requests service in a scheduled booking.
 */
public class AddScheduledBookingRequest extends AddBookingRequest {

    /** The date to schedule this booking at */
    private final Date dateScheduled;

    /**
     * dateScheduled is formatted only when getParams runs, not here.
     */
    public AddScheduledBookingRequest(long userId, BookingInfo booking, Date dateScheduled, AddBookingRequest.Listener listener) {
        super(userId, booking, listener);
        this.dateScheduled = dateScheduled;
    }

    /**
     * Sends the base booking params plus the scheduled date, and always turns off the
     * favorite-provider override.
     */
    @Override
    public Map<String, Object> getParams() {
        // Adds the scheduled date to the base booking params
        return new MapBuilder<>(super.getParams())
                .put("date_scheduled", DateUtil.toStandardString(dateScheduled))
                .put("should_ignore_favorites_override", true)// Scheduled bookings should ignore favorite providers
                .build();
    }
}
