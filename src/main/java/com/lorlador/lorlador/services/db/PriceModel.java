/*
 * Persists a price as a Realm object with a duration, a fee and a cancellation fee, all starting
 * at zero. The public getters and setters route through realmGet$/realmSet$ accessors, which a
 * proxy subclass may override to reach stored data. Here those accessors read and write the fields
 * with no checks.
 */
package com.lorlador.lorlador.services.db;

import io.realm.PriceModelRealmProxyInterface;
import io.realm.RealmObject;

public class PriceModel extends RealmObject implements Price, PriceModelRealmProxyInterface {

    private long duration;
    private double fee;
    private double cancellationFee;

    public PriceModel() {
        realmSet$duration(0L);
        realmSet$fee(0.0D);
        realmSet$cancellationFee(0.0D);
    }

    public long getDuration() {
        return realmGet$duration();
    }

    public void setDuration(long duration) {
        realmSet$duration(duration);
    }

    public double getFee() {
        return realmGet$fee();
    }

    public void setFee(double fee) {
        realmSet$fee(fee);
    }

    /**
     * Implements Price by returning the stored cancellation fee, without deriving it from the fee
     * or the duration.
     */
    @Override
    public double getCancellationFee() {
        return realmGet$cancellationFee();
    }

    public void setCancellationFee(double cancellationFee) {
        realmSet$cancellationFee(cancellationFee);
    }

    @Override
    public double realmGet$cancellationFee() {
        return cancellationFee;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public double realmGet$fee() {
        return fee;
    }

    @Override
    public void realmSet$cancellationFee(double cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    @Override
    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$fee(double fee) {
        this.fee = fee;
    }
}
