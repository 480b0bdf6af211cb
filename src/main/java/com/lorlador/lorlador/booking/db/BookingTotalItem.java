/*
 * Per-item price breakdown with the same amount fields as the booking total.
 */
package com.lorlador.lorlador.booking.db;

public interface BookingTotalItem {
    /**
     * Position of this item, used to tell the entries apart within the total's item list.
     */
    int getIndex();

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
}
