package io.realm;

/**
 * The realmGet$/realmSet$ pairs of CategoryModel, one per stored field.
 */
public interface CategoryModelRealmProxyInterface {
    public int realmGet$categoryId();

    public void realmSet$categoryId(int value);
}
