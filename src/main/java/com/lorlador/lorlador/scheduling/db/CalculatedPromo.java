package com.lorlador.lorlador.scheduling.db;

import com.google.gson.annotations.SerializedName;

/**
 * A consult's amounts as the server calculates them, with any promo applied.
 */
public class CalculatedPromo {
    @SerializedName("sub_total")
    public double subTotal;

    public double discount;

    public double total;
}
