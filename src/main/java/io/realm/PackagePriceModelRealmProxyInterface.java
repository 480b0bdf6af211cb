/*
 * Gives paired read and write access to the stored fields of a package price: two fees as doubles,
 * duration and id as longs, and category, both descriptions, icon URL and title as strings.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ pairs of PackagePriceModel, one per stored field.
 */
public interface PackagePriceModelRealmProxyInterface {
    public double realmGet$fee();

    public void realmSet$fee(double value);

    public double realmGet$cancellationFee();

    public void realmSet$cancellationFee(double value);

    public String realmGet$category();

    public void realmSet$category(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public String realmGet$descriptionShort();

    public void realmSet$descriptionShort(String value);

    public long realmGet$duration();

    public void realmSet$duration(long value);

    public String realmGet$iconUrl();

    public void realmSet$iconUrl(String value);

    /**
     * Each setter takes the exact type its getter returns; id and duration are primitive longs, so
     * unlike the String fields they can never hold null.
     */
    public long realmGet$id();

    public void realmSet$id(long value);

    public String realmGet$title();

    public void realmSet$title(String value);
}
