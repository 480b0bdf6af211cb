package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;

/**
 * The company a booking or consult is billed to, by id and name.
 */
public class CorporatePartnerMin {

    @Expose
    protected long id;

    @Expose
    protected String name;

    public long getId() {
        return id;
    }
}
