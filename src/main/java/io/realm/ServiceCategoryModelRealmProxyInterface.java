package io.realm;

/**
 * The realmGet$/realmSet$ pairs of ServiceCategoryModel, one per stored field.
 */
public interface ServiceCategoryModelRealmProxyInterface {
    public String realmGet$category();

    public void realmSet$category(String value);

    public int realmGet$groupMaxSessions();

    public void realmSet$groupMaxSessions(int value);
}
