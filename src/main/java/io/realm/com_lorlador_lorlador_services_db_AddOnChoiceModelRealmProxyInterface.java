/*
 * Declares Realm accessor pairs for one add-on choice: a long id, label and name Strings, and a
 * double cost.
 */
package io.realm;

public interface com_lorlador_lorlador_services_db_AddOnChoiceModelRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public String realmGet$label();

    public void realmSet$label(String value);

    public String realmGet$name();

    public void realmSet$name(String value);

    /**
     * A double, so a value such as 0.1 is stored only approximately in binary.
     */
    public double realmGet$cost();

    public void realmSet$cost(double value);
}
