package com.lorlador.lorlador.scheduling.db;

/**
 * Holds a partner's numeric id and name.
 */
public class HmoPartner {
    public long id;
    public String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
