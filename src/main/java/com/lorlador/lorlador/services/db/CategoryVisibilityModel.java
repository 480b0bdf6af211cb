/*
 * Realm object holding one category string, read and written through realmGet$/realmSet$ so a
 * proxy override intercepts each access. No constructor sets a default, so category starts null.
 */
package com.lorlador.lorlador.services.db;

import io.realm.CategoryVisibilityModelRealmProxyInterface;
import io.realm.RealmObject;

public class CategoryVisibilityModel extends RealmObject implements CategoryVisibilityModelRealmProxyInterface {
    private String category;

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getCategory() {
        return realmGet$category();
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }
}
