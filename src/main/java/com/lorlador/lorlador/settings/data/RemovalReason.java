/*
 * Gson model of one selectable removal reason, with JSON keys matching the field names.
 */
package com.lorlador.lorlador.settings.data;

public class RemovalReason {

    public long id;
    public String name;
    public long ordering;
    public String label;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOrdering() {
        return ordering;
    }

    public String getLabel() {
        return label;
    }
}
