/*
 * Describes one selected package item: its own id, the underlying package item and a raw status
 * string.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.SelectedServicePackageItem;
import com.lorlador.lorlador.services.db.ServicePackageItem;

public class SelectedServicePackageItemData implements SelectedServicePackageItem {
    public String status;
    public long selected_package_id = 0;

    public ServicePackageItemData package_item;

    /**
     * The id is selected_package_id, not the nested package item's id.
     */
    @Override public long getId() {
        return selected_package_id;
    }

    @Override public ServicePackageItem getItem() {
        return package_item;
    }

    /**
     * The raw string is mapped through Status.fromRaw on every call.
     */
    @Override public Status getStatus() {
        return Status.fromRaw(status);
    }
}
