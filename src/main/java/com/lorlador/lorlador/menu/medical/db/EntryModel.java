/*
 * Realm-persisted object implementing Entry; its stored fields are a name, a RealmList of
 * CriteriaModel children and an integer value.
 */
package com.lorlador.lorlador.menu.medical.db;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class EntryModel extends RealmObject implements Entry {

    private String name;
    /**
     * Realm keeps these as links to CriteriaModel objects in the same Realm.
     */
    private RealmList<CriteriaModel> criteriaModels;
    private int value;

    @Override
    public String getName() {
        return null;
    }

    @Override
    public List<Criteria> getCriteriaList() {
        return null;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public String getCriteria() {
        return null;
    }
}
