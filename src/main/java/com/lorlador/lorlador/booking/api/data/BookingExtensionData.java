/*
 * Stores an extension option's duration and price as public fields and returns them unchanged
 * through the BookingExtension getters.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.BookingExtension;

public class BookingExtensionData implements BookingExtension {
    public int duration;
    public double price;

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public double getPrice() {
        return price;
    }
}
