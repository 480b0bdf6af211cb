/*
 * Declares the itemId accessor pair implemented by the IntegerItemModel proxy above.
 */
package io.realm;

public interface com_lorlador_lorlador_medical_db_IntegerItemModelRealmProxyInterface {
    public int realmGet$itemId();
    public void realmSet$itemId(int value);
}
