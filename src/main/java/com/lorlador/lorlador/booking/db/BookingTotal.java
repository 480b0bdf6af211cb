/*
 * Breakdown of a booking's price. It gives whole-booking amounts for base, service, add-on,
 * discounts, fees and total. It also lists per-item entries with the same fields, extra data
 * entries, and the on-demand availability flag.
 */
package com.lorlador.lorlador.booking.db;

import com.lorlador.lorlador.booking.api.data.BookingAdditionalData;

import java.util.List;

public interface BookingTotal {
    List<BookingTotalItem> getItems();

    double getBase();
    double getService();
    double getServiceOnly();
    double getAddon();
    double getSubTotal();
    double getDiscount();

    double getDiscountPromo();
    double getDiscountCredits();

    double getHazardFee();
    double getTransportFee();

    double getTotal();

    List<BookingAdditionalData> getAdditional();

    /**
     * The on-demand part says whether on-demand booking is disabled and why.
     */
    BookingTotalOnDemand getOnDemand();
}
