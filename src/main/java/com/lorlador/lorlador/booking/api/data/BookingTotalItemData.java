/*
 * Holds one row of a booking's price breakdown as public doubles, such as base, service, add-on,
 * fees, discounts and totals, and exposes them read-only through the BookingTotalItem getters.
 * Each getter returns its field unchanged and computes nothing.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.BookingTotalItem;

public class BookingTotalItemData implements BookingTotalItem {
    /**
     * Reported by getIndex with no range check, so an instance whose fields were never set reports
     * 0.
     */
    public int index;
    public double base;
    public double service;
    public double addon;
    /**
     * sub_total, the discount fields and total are stored as given; nothing here derives them from
     * one another or checks that they agree.
     */
    public double sub_total;
    public double discount_promo;
    public double discount_credits;
    public double discount;
    public double total;
    public double transport_fee;
    public double hazard_fee;
    /**
     * Kept apart from service and returned as stored by getServiceOnly; no relation between the
     * two is computed.
     */
    public double service_only;

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public double getBase() {
        return this.base;
    }

    @Override
    public double getService() {
        return this.service;
    }

    @Override
    public double getAddon() {
        return this.addon;
    }

    @Override
    public double getSubTotal() {
        return this.sub_total;
    }

    @Override
    public double getDiscountPromo() {
        return this.discount_promo;
    }

    @Override
    public double getDiscountCredits() {
        return this.discount_credits;
    }

    @Override
    public double getDiscount() {
        return this.discount;
    }

    @Override
    public double getTotal() {
        return this.total;
    }

    @Override
    public double getHazardFee() { return this.hazard_fee; }

    @Override
    public double getTransportFee() { return this.transport_fee; }

    @Override
    public double getServiceOnly() { return this.service_only; }
}
