/*
 * Realm-persisted object that implements CriteriaLevel and declares a criteria name and an integer
 * value as its stored fields.
 */
package com.lorlador.lorlador.menu.medical.db;

import io.realm.RealmObject;

public class CriteriaLevelModel extends RealmObject implements CriteriaLevel {

    private String criteriaName;
    private int value;

    @Override
    public String getCriteriaName() {
        return null;
    }

    @Override
    public int getValue() {
        return 0;
    }
}
