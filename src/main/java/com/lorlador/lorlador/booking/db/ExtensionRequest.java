/*
 * Read-only view of an extension request: duration strings, a mapped status and a rejection
 * reason.
 */
package com.lorlador.lorlador.booking.db;

public interface ExtensionRequest {
    String getRequestedMaxDuration();
    String getAcceptedMaxDuration();
    String getRequestedDuration();
    BookingExtesionStatus getStatus();
    String getRejectionReason();
}
