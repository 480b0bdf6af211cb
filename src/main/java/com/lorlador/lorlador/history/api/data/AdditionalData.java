package com.lorlador.lorlador.history.api.data;

import io.realm.RealmObject;

/**
 * A labelled amount of a past appointment (response key amount_additionals), stored in
 * HistoryModel's additionalData list.
 */
public class AdditionalData extends RealmObject {

    private String label;
    private double amount;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
