/*
 * Declares the Realm accessor contract for a service-info record as eight realmGet$/realmSet$
 * pairs, one per persisted field, which Realm's proxy implements so reads and writes go through
 * the managed object.
 */
package io.realm;

public interface ServiceInfoModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$serviceableImageUrl();
    public void realmSet$serviceableImageUrl(String value);
    public String realmGet$serviceableAreasRaw();
    public void realmSet$serviceableAreasRaw(String value);
    public int realmGet$cityOffset();
    public void realmSet$cityOffset(int value);
    public int realmGet$maxAddons();
    public void realmSet$maxAddons(int value);
    public String realmGet$genderRaw();
    public void realmSet$genderRaw(String value);
    public long realmGet$cityId();
    public void realmSet$cityId(long value);
    public int realmGet$groupMaxSessions();
    public void realmSet$groupMaxSessions(int value);
}
