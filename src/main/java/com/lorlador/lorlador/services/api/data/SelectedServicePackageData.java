/*
 * Pairs a service package with the items selected from it. Gson maps the JSON key "package" onto
 * servicePackage, since package is a reserved word in Java.
 */
package com.lorlador.lorlador.services.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.services.db.SelectedServicePackage;
import com.lorlador.lorlador.services.db.SelectedServicePackageItem;
import com.lorlador.lorlador.services.db.ServicePackage;

import java.util.ArrayList;
import java.util.List;

public class SelectedServicePackageData implements SelectedServicePackage {
    @SerializedName("package")
    public ServicePackageData servicePackage;

    public List<SelectedServicePackageItemData> items;

    @Override public ServicePackage getPackage() {
        return servicePackage;
    }

    /**
     * Returns a new list on each call, empty when items is null, so callers can change it without
     * touching the stored items.
     */
    @Override public List<SelectedServicePackageItem> getItems() {
        return items != null
                ? new ArrayList<>(items)
                : new ArrayList<>();
    }
}
