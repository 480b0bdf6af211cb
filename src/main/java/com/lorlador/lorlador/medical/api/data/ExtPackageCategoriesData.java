/*
 * Holds one package category as public fields and returns them unchanged through the
 * ExtPackageCategory getters, including a minimum and maximum age in months.
 */
package com.lorlador.lorlador.medical.api.data;

import com.lorlador.lorlador.medical.db.ExtPackageCategory;

public class ExtPackageCategoriesData implements ExtPackageCategory {
    public int id;
    public String label;
    public String description;
    public String icon_url;
    public String start_color;
    public String end_color;
    /**
     * Both age bounds are whole months and are returned without conversion; an int field that is
     * never set stays 0.
     */
    public int criteria_age_min_months;
    public int criteria_age_max_months;

    private int categoryItem;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getIconUrl() {
        return icon_url;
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
    public int getCriteriaAgeMin() {
        return criteria_age_min_months;
    }

    @Override
    public int getCriteriaAgeMax() {
        return criteria_age_max_months;
    }
}
