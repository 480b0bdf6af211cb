/*
 * Read contract for eight integer body measurements, including current and goal weight, BMI and
 * waist.
 */
package com.lorlador.lorlador.menu.medical.db;

public interface Measurement {

    int getHeight();
    int getCurrentWeight();
    int getGoalWeight();
    int getCurrentBMI();
    int getGoalBMI();
    int getCurrentWaist();
    int getGoalWaist();
    int getBloodPressure();
}
