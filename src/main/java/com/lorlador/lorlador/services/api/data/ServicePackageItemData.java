/*
 * Holds a package item's id and name, with zero and empty-string defaults, both returned as
 * stored.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.ServicePackageItem;

public class ServicePackageItemData implements ServicePackageItem {
    public long id = 0;
    public String name = "";

    @Override public long getId() {
        return id;
    }

    @Override public String getName() {
        return name;
    }
}
