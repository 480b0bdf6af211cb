package com.lorlador.lorlador.scheduling.db;

/**
 * The reply of a consult total calculation, read through getters.
 */
public class ConsultTotal extends CalculatedPromo {

    public double getSubTotal() {
        return subTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTotal() {
        return total;
    }
}
