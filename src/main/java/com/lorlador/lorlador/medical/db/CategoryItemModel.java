/*
 * Realm-stored wrapper holding one int for the CategoryItem interface; the public accessors go
 * through the realmGet$/realmSet$ pair, which Realm's proxy overrides for managed objects.
 */
package com.lorlador.lorlador.medical.db;

import io.realm.CategoryItemModelRealmProxyInterface;
import io.realm.RealmObject;

public class CategoryItemModel extends RealmObject implements CategoryItem, CategoryItemModelRealmProxyInterface {
    private int categoryItem;

    public void setCategoryItem(int categoryItem) {
        realmSet$categoryItem(categoryItem);
    }

    @Override
    public int getCategoryItem() {
        return realmGet$categoryItem();
    }

    @Override
    public int realmGet$categoryItem() {
        return categoryItem;
    }

    @Override
    public void realmSet$categoryItem(int categoryItem) {
        this.categoryItem = categoryItem;
    }
}
