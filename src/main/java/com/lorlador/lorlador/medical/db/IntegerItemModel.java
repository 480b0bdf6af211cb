/*
 * Realm object that wraps one integer. getItem and getItemId both return the same stored itemId
 * field.
 */
package com.lorlador.lorlador.medical.db;

import io.realm.RealmObject;

public class IntegerItemModel extends RealmObject implements IntegerItem {
    private int itemId;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getItem() {
        return itemId;
    }
}
