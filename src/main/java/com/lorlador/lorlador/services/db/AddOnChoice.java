/*
 * Read-only view of one add-on choice: its id, label, name and cost.
 */
package com.lorlador.lorlador.services.db;

public interface AddOnChoice {

    long getId();

    String getLabel();

    String getName();

    double getCost();

}
