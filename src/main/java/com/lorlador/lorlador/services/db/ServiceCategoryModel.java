/*
 * Persists a service category as its raw string plus a maximum group session count. To
 * ServiceCategory callers it exposes the category as a ServiceType.Category.
 */
package com.lorlador.lorlador.services.db;

import io.realm.RealmObject;
import io.realm.ServiceCategoryModelRealmProxyInterface;

public class ServiceCategoryModel extends RealmObject implements ServiceCategory,
        ServiceCategoryModelRealmProxyInterface {
    private String category;
    /**
     * Starts at 0, the Java default, because no constructor sets it.
     */
    private int groupMaxSessions;

    /**
     * Converts the raw string through fromRaw on each read, so the setter takes a String while
     * this getter returns the enum type.
     */
    public ServiceType.Category getCategory() {
        return ServiceType.Category.fromRaw(realmGet$category());
    }

    public int getGroupMaxSessions() {
        return realmGet$groupMaxSessions();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setGroupMaxSessions(int groupMaxSessions) {
        realmSet$groupMaxSessions(groupMaxSessions);
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public int realmGet$groupMaxSessions() {
        return groupMaxSessions;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$groupMaxSessions(int groupMaxSessions) {
        this.groupMaxSessions = groupMaxSessions;
    }
}
