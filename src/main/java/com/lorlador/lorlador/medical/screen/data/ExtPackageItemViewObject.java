/*
 * Builds one display row for a package, a bundle or a single item, copying a label, a sub-label
 * and a price from the given ExtPackage or ExtPackageItem when it is constructed. The constructor
 * that is called fixes the Type, and the getters only read the copied values back.
 */
package com.lorlador.lorlador.medical.screen.data;

import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;

public class ExtPackageItemViewObject {

    private Type type;
    private String label, subLabel;
    private double price;
    private ExtPackage extPackage;
    private ExtPackageItem extPackageItem;

    /**
     * Package row: the label comes from the item, but the sub-label and price come from the
     * package, and extPackageItem stays null.
     */
    public ExtPackageItemViewObject(ExtPackageItem data, ExtPackage pkg) {
        type = Type.Package;
        label = data.getLabel();
        extPackage = pkg;
        subLabel = pkg.getLabel() + " Package";
        price = pkg.getAmount();
    }

    public ExtPackageItemViewObject(ExtPackageItem item, ExtPackageItem parent) {
        type = Type.Bundle;
        label = item.getLabel();
        // With a null parent the row keeps a null sub-label and item and a price of 0.
        if (parent != null) {
            extPackageItem = parent;
            subLabel = parent.getLabel() + " Bundle";
            price = parent.getFee();
        }
    }

    /**
     * Item row: the sub-label is empty when ad hoc purchase is enabled and otherwise notes that
     * the item needs a bundle; the price is the item's own fee.
     */
    public ExtPackageItemViewObject(ExtPackageItem item) {
        type = Type.Item;
        subLabel = item.getAdhocEnabled() ? "" : "Only available with bundled tests";
        extPackageItem = item;
        label = item.getLabel();
        price = item.getFee();
    }

    public enum Type {
        Package,
        Bundle,
        Item
    }

    public Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public double getPrice() {
        return price;
    }

    public ExtPackage getExtPackage() {
        return extPackage;
    }

    public ExtPackageItem getExtPackageItem() {
        return extPackageItem;
    }
}
