/*
 * Service payload of a featured booking: a type id, a duration and three lists of ids for
 * packages, extended packages and extended package items. The lists start empty for JSON parsing.
 * The two setters differ on null: the extended package ids setter swaps null for a new empty list,
 * while the item ids setter stores whatever it is given. Callers of getExtendedPackageItemIds must
 * therefore allow for null after a null was set.
 */
package com.lorlador.lorlador.featured.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeaturedService {

    @Expose
    @SerializedName("type_id")
    protected long type_id;
    /**
     * Each id list starts empty, so a response missing the key yields an empty list rather than
     * null.
     */
    @Expose
    @SerializedName("package_ids")
    protected List<Long> packageIds = new ArrayList<>();
    @Expose
    @SerializedName("extended_package_ids")
    protected List<Long> extendedPackageIds = new ArrayList<>();
    @Expose
    @SerializedName("extended_package_item_ids")
    protected List<Long> extendedPackageItemIds = new ArrayList<>();
    @Expose
    protected int duration;

    public long getTypeId() {
        return type_id;
    }

    public int getDuration() {
        return duration;
    }

    public List<Long> getPackageIds() {
        return packageIds;
    }

    public List<Long> getExtendedPackageIds() {
        return extendedPackageIds;
    }

    public List<Long> getExtendedPackageItemIds() {
        return extendedPackageItemIds;
    }

    /**
     * Stores the argument as given, null included, with no copy or substitution.
     */
    public void setExtendedPackageItemIds(List<Long> extendedPackageItemIds) {
        this.extendedPackageItemIds = extendedPackageItemIds;
    }

    public void setExtendedPackageIds(List<Long> extendedPackageIds) {
        // A null argument becomes a new empty list, so getExtendedPackageIds still returns a list
        // after this call.
        if (extendedPackageIds == null) {
            extendedPackageIds = new ArrayList<>();
        }

        this.extendedPackageIds = extendedPackageIds;
    }

}
