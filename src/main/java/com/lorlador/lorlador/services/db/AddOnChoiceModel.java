/*
 * Realm-stored add-on choice that implements AddOnChoice. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ method rather than the field. That lets a Realm
 * proxy subclass override those methods to read and write the database, while an unmanaged
 * instance simply uses the plain fields.
 */
package com.lorlador.lorlador.services.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lorlador_lorlador_services_db_AddOnChoiceModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AddOnChoiceModel extends RealmObject implements AddOnChoice,
        com_lorlador_lorlador_services_db_AddOnChoiceModelRealmProxyInterface {

    /**
     * Primary key. The constructor sets it to 0, so each choice needs its own id before storing,
     * or stored choices collide on key 0.
     */
    @PrimaryKey
    private long id;

    private String label;

    private String name;

    private double cost;

    public AddOnChoiceModel() {
        // When this is a proxy, the Realm context is injected first, so the default-setting calls
        // below already go to the database-backed accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every field starts at a neutral value, so getters never see null strings on a fresh
        // instance.
        this.setId(0);
        this.setLabel("");
        this.setName("");
        this.setCost(0);
    }

    @Override
    public long getId() {
        return this.realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    @Override
    public String getLabel() {
        return this.realmGet$label();
    }

    public void setLabel(String label) {
        this.realmSet$label(label);
    }

    @Override
    public String getName() {
        return this.realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    @Override
    public double getCost() {
        return this.realmGet$cost();
    }

    public void setCost(double cost) {
        this.realmSet$cost(cost);
    }

    @Override
    public double realmGet$cost() {
        return this.cost;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$cost(double cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

}
