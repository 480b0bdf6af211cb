/*
 * Carries an extension request's fields under the snake_case names of the response data and
 * exposes them through ExtensionRequest. The duration values stay strings and are passed through
 * unchanged.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.BookingExtesionStatus;
import com.lorlador.lorlador.booking.db.ExtensionRequest;

public class ExtensionRequestData implements ExtensionRequest {
    public String requested_max_duration;
    public String accepted_max_duration;
    public String requested_duration;
    public String status;
    public String rejection_reason;

    @Override
    public String getRequestedMaxDuration() {
        return requested_max_duration;
    }

    @Override
    public String getAcceptedMaxDuration() {
        return accepted_max_duration;
    }

    @Override
    public String getRequestedDuration() {
        return requested_duration;
    }

    @Override
    public BookingExtesionStatus getStatus() {
        // The raw status is mapped on each call; a null or unknown value becomes the first
        // constant, None.
        return BookingExtesionStatus.fromRaw(status);
    }

    @Override
    public String getRejectionReason() {
        return rejection_reason;
    }
}
