package com.lorlador.lorlador.waitlist.model;

import com.google.gson.annotations.Expose;

/**
 * One option of a waitlist type; a record refers to it by id.
 */
public class WaitlistOption {
    @Expose protected long id;
    @Expose protected String label;

    public long getId() {
        return id;
    }
}
