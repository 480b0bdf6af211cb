package com.lorlador.lorlador.clinic.api.data;

import com.google.gson.annotations.Expose;

/**
 * The clinic a booking or consult is made through, by id and name.
 */
public class ClinicPartnerMin {

    @Expose
    protected long id;

    @Expose
    protected String name;

    public long getId() {
        return id;
    }
}
