/*
 * Read-only contract for a slide's title, description, icon URL and gradient colours.
 */
package com.lorlador.lorlador.medical.db;

public interface DescriptionSlide {
    String getTitle();
    String getDescription();
    String getIconUrl();

    String getStartColor();
    String getEndColor();
}
