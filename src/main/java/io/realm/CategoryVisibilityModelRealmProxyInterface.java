package io.realm;

/**
 * The realmGet$/realmSet$ pairs of CategoryVisibilityModel, one per stored field.
 */
public interface CategoryVisibilityModelRealmProxyInterface {
    public String realmGet$category();

    public void realmSet$category(String value);
}
