/*
 * Feedback tag with id, name, label, icon URL and a min and max value.
 */
package com.lorlador.lorlador.booking.db;

public interface FeedbackTag {
    long getId();

    String getName();
    String getLabel();
    String getIconUrl();

    int getMin();
    int getMax();
}
