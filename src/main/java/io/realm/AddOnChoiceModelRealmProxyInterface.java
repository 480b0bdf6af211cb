/*
 * Declares get and set accessors, in Realm's realmGet$/realmSet$ naming, for an add-on choice
 * record: a long id, name and label strings, and a double cost.
 */
package io.realm;

public interface AddOnChoiceModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public double realmGet$cost();
    public void realmSet$cost(double value);
}
