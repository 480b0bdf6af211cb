/*
 * Holds a booking's price breakdown as the server reports it. It covers the base, service and
 * add-on parts, line items, the subtotal, extra charges, discounts, fees, the total and on-demand
 * details. Every amount is returned exactly as sent; nothing here sums, rounds or cross-checks
 * them.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.BookingTotal;
import com.lorlador.lorlador.booking.db.BookingTotalItem;
import com.lorlador.lorlador.booking.db.BookingTotalOnDemand;

import java.util.ArrayList;
import java.util.List;

public class BookingTotalData implements BookingTotal {

    public double base;
    public double service;
    public double addon;
    public List<BookingTotalItemData> items;
    public double sub_total;
    public List<BookingAdditionalData> additionals;
    public double discount_promo;
    public double discount_credits;
    public double discount;
    public double hazard_fee;
    public double transport_fee;
    public double total;
    public double service_only;
    public BookingTotalOnDemandData on_demand;

    @Override
    public BookingTotalOnDemand getOnDemand() {
        return on_demand;
    }

    @Override
    public List<BookingTotalItem> getItems() {
        // A missing items list becomes an empty list. Otherwise the same list is returned, cast as
        // a view.
        return items == null ? new ArrayList<BookingTotalItem>(0) : (List<BookingTotalItem>) (List<?>) items;
    }

    @Override
    public double getBase() {
        return base;
    }

    @Override
    public double getService() {
        return service;
    }

    @Override
    public double getAddon() {
        return addon;
    }

    @Override
    public double getSubTotal() {
        return sub_total;
    }

    @Override
    public List<BookingAdditionalData> getAdditional() {
        // Returned as is, so it may be null, unlike getItems.
        return additionals;
    }

    @Override
    public double getDiscountPromo() {
        return discount_promo;
    }

    @Override
    public double getDiscountCredits() {
        return discount_credits;
    }

    @Override
    public double getDiscount() {
        return discount;
    }

    @Override
    public double getHazardFee() {
        return hazard_fee;
    }

    @Override
    public double getTransportFee() {
        return transport_fee;
    }

    @Override
    public double getTotal() {
        return total;
    }

    @Override
    public double getServiceOnly() {
        return service_only;
    }
}
