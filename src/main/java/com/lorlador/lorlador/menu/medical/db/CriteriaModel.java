/*
 * Realm-persisted object implementing Criteria; it declares a RealmList of CriteriaLevelModel
 * children plus minimum and maximum range integers as stored fields.
 */
package com.lorlador.lorlador.menu.medical.db;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class CriteriaModel extends RealmObject implements Criteria {

    private RealmList<CriteriaLevelModel> criteriaLevelModels;
    private int minRange;
    private int maxRange;

    @Override
    public List<CriteriaLevel> getCriteriaLevel() {
        return null;
    }

    @Override
    public int getMaxRange() {
        return 0;
    }

    @Override
    public int getMinRange() {
        return 0;
    }
}
