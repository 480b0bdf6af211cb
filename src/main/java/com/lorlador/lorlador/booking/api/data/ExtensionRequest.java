/*
 * Holds an extension request's requested and accepted maximum durations, its requested duration,
 * its status and its rejection reason as Gson-exposed fields with read-only getters.
 */
package com.lorlador.lorlador.booking.api.data;

import com.google.gson.annotations.Expose;
import com.lorlador.lorlador.booking.db.BookingExtensionStatus;

public class ExtensionRequest {
    @Expose
    protected int requested_max_duration;

    public int getRequestedMaxDuration() {
        return this.requested_max_duration;
    }

    @Expose
    protected int accepted_max_duration;

    public int getAcceptedMaxDuration() {
        return this.accepted_max_duration;
    }

    @Expose
    protected int requested_duration;

    public int getRequestedDuration() {
        return this.requested_duration;
    }

    @Expose
    protected String status;

    /**
     * Converts the stored raw status string to the enum on every call; the string itself is what
     * gets serialized.
     */
    public BookingExtensionStatus getStatus() {
        return BookingExtensionStatus.fromRaw(this.status);
    }

    @Expose
    protected String rejection_reason;

    public String getRejectionReason() {
        return this.rejection_reason;
    }

    /**
     * Builds a placeholder whose status is BookingExtensionStatus.None's raw string, with
     * durations 0 and a null rejection reason.
     */
    public static ExtensionRequest defaultEntry() {
        ExtensionRequest request = new ExtensionRequest();
        request.status = BookingExtensionStatus.None.raw;
        return request;
    }
}
