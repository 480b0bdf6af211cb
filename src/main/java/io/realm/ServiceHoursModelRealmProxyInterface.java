/*
 * Paired accessors for a service-hours entry: a long id, an int day, and opening and closing times
 * as Date references, the only fields here that are not primitives.
 */
package io.realm;

import java.util.Date;

/**
 * The realmGet$/realmSet$ pairs of ServiceHoursModel, one per stored field.
 */
public interface ServiceHoursModelRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public int realmGet$day();

    public void realmSet$day(int value);

    public Date realmGet$openingTime();

    public void realmSet$openingTime(Date value);

    public Date realmGet$closingTime();

    public void realmSet$closingTime(Date value);
}
