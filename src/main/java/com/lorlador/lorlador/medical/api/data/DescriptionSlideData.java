/*
 * Carries one description slide's title, description text, start and end colors and icon URL in
 * public fields, and each DescriptionSlide getter returns its field unchanged.
 */
package com.lorlador.lorlador.medical.api.data;

import com.lorlador.lorlador.medical.db.DescriptionSlide;

public class DescriptionSlideData implements DescriptionSlide {
    /**
     * The fields are public, so whatever code sets them decides what the getters return.
     */
    public String title;
    public String description;
    public String start_color;
    public String end_color;
    public String icon_url;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getStartColor() {
        return start_color;
    }

    @Override
    public String getEndColor() {
        return end_color;
    }

    @Override
    public String getIconUrl() {
        return icon_url;
    }
}
