/*
 * Realm-stored wrapper holding one category id as an int; setCategory and getCategory read and
 * write the categoryId field through its realmGet$/realmSet$ proxy accessors.
 */
package com.lorlador.lorlador.medical.db;

import io.realm.CategoryModelRealmProxyInterface;
import io.realm.RealmObject;

public class CategoryModel extends RealmObject implements Category, CategoryModelRealmProxyInterface {
    private int categoryId;

    public void setCategory(int category) {
        realmSet$categoryId(category);
    }

    @Override
    public int getCategory() {
        return realmGet$categoryId();
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
