/*
 * Holds only a Gson-exposed id, which is read through getId.
 */
package com.lorlador.lorlador.scheduling.db;

import com.google.gson.annotations.Expose;

public class ConsultRequirement {
    @Expose
    protected long id;

    public long getId() {
        return id;
    }
}
