package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.FeedbackTag;

/**
 * A feedback tag offered when rating a session, shown for ratings from min to max.
 */
public class FeedbackTagData implements FeedbackTag {
    public long id;
    public String name;
    public String label;
    public String icon_url;
    public int min;
    public int max;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getIconUrl() {
        return icon_url;
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public int getMax() {
        return max;
    }
}
