/*
 * Says whether on-demand booking totals are disabled and why, exposed through the
 * BookingTotalOnDemand getters.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.BookingTotalOnDemand;

public class BookingTotalOnDemandData implements BookingTotalOnDemand {
    /**
     * Defaults to false, so an instance with nothing set reports enabled and a null reason.
     */
    public boolean disabled = false;
    public String reason;

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public boolean getDisabled() {
        return this.disabled;
    }
}
