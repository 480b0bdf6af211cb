// Stands in for SmartLocation's LocationParams (not served): how often and how exact a fix is.
package io.nlopez.smartlocation.location.config;

public class LocationParams {
    public static final LocationParams NAVIGATION = new LocationParams(500, 0);

    final long interval;
    final float distance;

    public LocationParams(long interval, float distance) {
        this.interval = interval;
        this.distance = distance;
    }

    public long getInterval() {
        return interval;
    }

    public float getDistance() {
        return distance;
    }
}
