/*
 * Plain data holder for a lab order in a prescription: a type id, a duration and three lists of
 * package ids, read back through camelCase getters.
 */
package com.lorlador.lorlador.menu.medical.db;

import java.util.List;

public class PrescriptionLabOrderData {
    protected long type_id;
    protected long duration;

    protected List<Long> package_ids;
    protected List<Long> extended_package_ids;
    protected List<Long> extended_package_item_ids;

    public long getTypeId() {
        return type_id;
    }

    public long getDuration() {
        return duration;
    }

    public List<Long> getPackageIds() {
        return package_ids;
    }

    public List<Long> getExtendedPackageIds() {
        return extended_package_ids;
    }

    public List<Long> getExtendedPackageItemIds() {
        return extended_package_item_ids;
    }
}
