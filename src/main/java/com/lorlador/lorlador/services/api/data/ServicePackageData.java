/*
 * Describes a service package: identity, title, two descriptions, icon, category, duration, price
 * and its items. The scalar getters return their fields unchanged, while getItems hands out a
 * copy.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.ServicePackage;
import com.lorlador.lorlador.services.db.ServicePackageItem;

import java.util.ArrayList;
import java.util.List;

public class ServicePackageData implements ServicePackage {
    public long id = 0;
    public String title = "";
    public String description = "";
    public String short_description = "";
    public String icon = "";
    public String category = "";
    public long duration = 0;
    public double price = 0.0d;

    public List<ServicePackageItemData> items;

    @Override public long getId() {
        return id;
    }

    @Override public String getTitle() {
        return title;
    }

    @Override public String getDescription() {
        return description;
    }

    @Override public String getDescriptionShort() {
        return short_description;
    }

    @Override public long getDuration() {
        return duration;
    }

    @Override public String getIconUrl() {
        return icon;
    }

    @Override public String getCategory() {
        return category;
    }

    @Override public double getPrice() {
        return price;
    }

    /**
     * Builds a fresh ArrayList on each call, empty when items is null, so the result is never null
     * and edits to it leave items unchanged; the item objects themselves are shared.
     */
    @Override public List<ServicePackageItem> getItems() {
        return items != null
                ? new ArrayList<>(items)
                : new ArrayList<>();
    }
}
