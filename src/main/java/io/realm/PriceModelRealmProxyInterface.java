package io.realm;

/**
 * The realmGet$/realmSet$ pairs of PriceModel, one per stored field.
 */
public interface PriceModelRealmProxyInterface {
    public long realmGet$duration();

    public void realmSet$duration(long value);

    public double realmGet$fee();

    public void realmSet$fee(double value);

    public double realmGet$cancellationFee();

    public void realmSet$cancellationFee(double value);
}
