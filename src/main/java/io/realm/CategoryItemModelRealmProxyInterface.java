package io.realm;

/**
 * The realmGet$/realmSet$ pairs of CategoryItemModel, one per stored field.
 */
public interface CategoryItemModelRealmProxyInterface {
    public int realmGet$categoryItem();

    public void realmSet$categoryItem(int value);
}
