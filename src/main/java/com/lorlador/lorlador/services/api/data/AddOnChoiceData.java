/*
 * Holds one add-on choice behind AddOnChoice, and each getter returns its public field as it is.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.AddOnChoice;

/**
 * One selectable choice of an add-on option, with its extra cost.
 */
public class AddOnChoiceData implements AddOnChoice {
    public long id = 0;
    /**
     * Label and name start empty rather than null, so when left unset they read as blank text.
     */
    public String label = "";
    public String name = "";
    public double cost = 0;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getCost() {
        return cost;
    }
}
