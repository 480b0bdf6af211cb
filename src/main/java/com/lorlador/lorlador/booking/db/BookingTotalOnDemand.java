/*
 * Disabled flag for on-demand booking, together with the reason text shown for it.
 */
package com.lorlador.lorlador.booking.db;

public interface BookingTotalOnDemand {
    boolean getDisabled();
    String getReason();
}
