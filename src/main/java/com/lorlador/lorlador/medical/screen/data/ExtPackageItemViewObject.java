package com.lorlador.lorlador.medical.screen.data;

import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;

/**
 * One row in the test list, built as a package, a bundle or a single item. Fields a constructor
 * does not set stay null, or 0 for price.
 */
public class ExtPackageItemViewObject {

    private Type type;
    private String label, subLabel;
    private double price;
    private ExtPackage extPackage;
    private ExtPackageItem extPackageItem;

    public ExtPackageItemViewObject(ExtPackageItem data, ExtPackage p) {
        type = Type.Package;
        label = data.getLabel();
        extPackage = p;
        subLabel = p.getLabel() + " Package";
        price = p.getAmount();
    }

    public ExtPackageItemViewObject(ExtPackageItem id, ExtPackageItem ipg) {
        type = Type.Bundle;
        label = id.getLabel();
        // With a null ipg the row keeps a null sub-label and item and a price of 0.
        if (ipg != null) {
            extPackageItem = ipg;
            subLabel = ipg.getLabel() + " Bundle";
            price = ipg.getFee();
        }
    }

    public ExtPackageItemViewObject(ExtPackageItem id) {
        type = Type.Item;
        // Items that can be booked alone get an empty sub-label.
        subLabel = id.getAdhocEnabled() ? "" : "Only available with bundled tests";
        extPackageItem = id;
        label = id.getLabel();
        price = id.getFee();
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
