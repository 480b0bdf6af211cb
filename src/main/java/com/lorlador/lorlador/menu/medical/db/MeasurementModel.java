/*
 * Realm-persisted object implementing Measurement, with one private int field for each of the
 * eight interface getters; Realm stores each of these non-static fields as a column of the
 * MeasurementModel table.
 */
package com.lorlador.lorlador.menu.medical.db;

import io.realm.RealmObject;

public class MeasurementModel extends RealmObject implements Measurement {

    /**
     * Every value is an int, so a fractional reading such as a BMI of 22.5 cannot be stored.
     */
    private int height;
    private int currentWeight;
    private int goalWeight;
    private int currentBMI;
    private int goalBMI;
    private int currentWaist;
    private int goalWaist;
    private int bloodPressure;

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getCurrentWeight() {
        return 0;
    }

    @Override
    public int getGoalWeight() {
        return 0;
    }

    @Override
    public int getCurrentBMI() {
        return 0;
    }

    @Override
    public int getGoalBMI() {
        return 0;
    }

    @Override
    public int getCurrentWaist() {
        return 0;
    }

    @Override
    public int getGoalWaist() {
        return 0;
    }

    @Override
    public int getBloodPressure() {
        return 0;
    }
}
