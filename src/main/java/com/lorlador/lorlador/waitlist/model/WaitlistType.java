package com.lorlador.lorlador.waitlist.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A waitlist the user can join, with its texts and the options to pick from.
 */
public class WaitlistType {
    @Expose protected long id;
    @Expose protected String title;
    @Expose protected String description;
    @Expose protected List<WaitlistOption> options;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<WaitlistOption> getOptions() {
        return options;
    }
}
