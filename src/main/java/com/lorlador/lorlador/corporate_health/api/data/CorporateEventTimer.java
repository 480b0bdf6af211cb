/*
 * Countdown values for an event detail, both counted in seconds.
 */
package com.lorlador.lorlador.corporate_health.api.data;

public class CorporateEventTimer {

    private String title;

    /**
     * Both counters default to 0 when their keys are missing.
     */
    private long remaining_in_seconds;

    private long total_in_seconds;

    public String getTitle() {
        return title;
    }

    public long getRemaining_in_seconds() {
        return remaining_in_seconds;
    }

    public long getTotal_in_seconds() {
        return total_in_seconds;
    }
}
