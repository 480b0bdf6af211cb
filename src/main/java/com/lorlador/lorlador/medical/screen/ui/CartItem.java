/*
 * Wraps either a package or a single item as one cart entry, recording which in type and leaving
 * the other reference null. isSame compares two entries first by type and then by the id of
 * whichever reference both of them hold.
 */
package com.lorlador.lorlador.medical.screen.ui;

import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;

public class CartItem {
    public enum Type {
        Package,
        Item
    }

    public final Type type;
    public final ExtPackage extPackage;
    public final ExtPackageItem extPackageItem;

    public CartItem(ExtPackage extPackage) {
        type = Type.Package;
        this.extPackage = extPackage;
        extPackageItem = null;
    }

    public CartItem(ExtPackageItem extPackageItem) {
        type = Type.Item;
        this.extPackageItem = extPackageItem;
        extPackage = null;
    }

    /**
     * Entries of different types never match, and two entries of one type match only when both
     * hold that reference with equal ids; a null argument throws NullPointerException.
     */
    public boolean isSame(CartItem item) {
        if (this.type == item.type) {
            if (extPackage != null && item.extPackage != null && extPackage.getId() == item.extPackage.getId()) {
                return true;
            }
            return extPackageItem != null && item.extPackageItem != null && extPackageItem.getId() == item.extPackageItem.getId();
        }
        return false;
    }

}
