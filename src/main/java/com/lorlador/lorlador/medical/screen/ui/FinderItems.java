/*
 * Defines two search entry points, by names and by categories, each with a title, a description
 * and the start and end colors of a gradient.
 */
package com.lorlador.lorlador.medical.screen.ui;

public enum FinderItems {

    NAMES("Search by Names",
            "Individual tests range from complete blood counts to comprehensive tests that measure hormone, cholesterol, among many others",
            "#93C9EA", "#DAC0EA"),
    CATEGORIES("Search by Categories",
            "Individual tests are also grouped based on specific health concerns for your easier search",
            "#F4A46E", "#F6D99C");

    public String
        name,
        description,
        startColor,
        /**
         * These colors already include the leading '#', unlike the category colors, which get one
         * prepended before parsing.
         */
        endColor;

    FinderItems(String name, String description, String startColor, String endColor) {
        this.name = name;
        this.description = description;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
