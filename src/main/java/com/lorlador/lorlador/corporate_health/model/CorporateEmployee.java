/*
 * Read-only employee record with identity, photo, role and temperature. Temperature and its level
 * come back as strings, and the nested enum names three levels.
 */
package com.lorlador.lorlador.corporate_health.model;

public interface CorporateEmployee {

    long getId();
    String getType();
    String getEmployeeId();
    String getDisplayName();
    String getDisplayMessage();
    String getFirstName();
    String getLastName();
    String getPhotoUrl();
    String getCorporatePosition();
    String getHashId();
    String getTemperature();
    String getTemperatureLevel();
    String getGender();

    enum TemperatureLevel {
        NORMAL,
        MODERATE,
        HIGH;
    }
}
