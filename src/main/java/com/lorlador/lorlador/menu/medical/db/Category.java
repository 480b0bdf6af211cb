/*
 * Maps each dashboard service group to its ServiceType.Category, an SVG asset path and a color;
 * getLabel reads the label from the wrapped ServiceType.Category.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.services.db.ServiceType;

public enum Category {
    WELLNESS(ServiceType.Category.Wellness, "LorladorStyleKit/icon_dashboard_services_wellness.svg", R.color.wellness),
    HEALTH(ServiceType.Category.Health, "LorladorStyleKit/icon_dashboard_services_health.svg", R.color.health),
    MEDICAL(ServiceType.Category.Medical, "LorladorStyleKit/icon_dashboard_services_medical.svg", R.color.medical);

    private ServiceType.Category category;
    private final String asset;
    /**
     * Holds an Android color resource id from R.color, not an ARGB value, so callers must resolve
     * it through a Context before painting with it.
     */
    private final int color;

    Category(ServiceType.Category category, String asset, int color) {
        this.category = category;
        this.asset = asset;
        this.color = color;
    }

    public String getLabel() {
        return category.label;
    }

    public String getAsset() {
        return asset;
    }

    public int getColor() {
        return color;
    }
}
