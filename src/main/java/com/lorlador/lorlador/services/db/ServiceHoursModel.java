/*
 * Persists one service-hours entry as a Realm object with an id, a day number, and opening and
 * closing times as Date values. Getters and setters route through realmGet$/realmSet$ accessors,
 * which a proxy subclass may override. Here they use the fields directly, with no check that
 * closing follows opening.
 */
package com.lorlador.lorlador.services.db;

import io.realm.RealmObject;
import io.realm.ServiceHoursModelRealmProxyInterface;

import java.util.Date;

public class ServiceHoursModel extends RealmObject implements ServiceHours, ServiceHoursModelRealmProxyInterface {

    private long id;
    /**
     * Stored as a plain int; this class defines no range or mapping for day numbers.
     */
    private int day;
    private Date openingTime;
    private Date closingTime;

    public ServiceHoursModel() {
        realmSet$id(0L);
        realmSet$day(0);
        // Both times default to the instant of construction, so an unset entry has about equal
        // opening and closing times. Two separate Date objects are created, so changing one does
        // not alter the other.
        realmSet$openingTime(new Date());
        realmSet$closingTime(new Date());
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public int getDay() {
        return realmGet$day();
    }

    public void setDay(int day) {
        realmSet$day(day);
    }

    public Date getOpeningTime() {
        return realmGet$openingTime();
    }

    public void setOpeningTime(Date openingTime) {
        realmSet$openingTime(openingTime);
    }

    public Date getClosingTime() {
        return realmGet$closingTime();
    }

    public void setClosingTime(Date closingTime) {
        realmSet$closingTime(closingTime);
    }

    @Override
    public Date realmGet$closingTime() {
        return closingTime;
    }

    @Override
    public int realmGet$day() {
        return day;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Date realmGet$openingTime() {
        return openingTime;
    }

    @Override
    public void realmSet$closingTime(Date closingTime) {
        this.closingTime = closingTime;
    }

    @Override
    public void realmSet$day(int day) {
        this.day = day;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$openingTime(Date openingTime) {
        this.openingTime = openingTime;
    }

}
