/*
 * Adapts a raw employee response to the CorporateEmployee model. Each getter forwards to one of
 * three parts: the employee block, the action block, or the roles string. Nothing is copied or
 * checked.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.lorlador.lorlador.corporate_health.model.CorporateEmployee;

public class CorporateEmployeeResponse implements CorporateEmployee {

    public CorporateEmployeeData employee;

    public CorporateEmployeeActionData action;

    public String roles;


    /**
     * Every employee-based getter dereferences employee, so it must be non-null or a
     * NullPointerException is thrown.
     */
    @Override
    public long getId() {
        return employee.id;
    }

    @Override
    public String getEmployeeId() {
        return employee.employeeId;
    }

    @Override
    public String getFirstName() {
        return employee.first_name;
    }

    @Override
    public String getLastName() {
        return employee.last_name;
    }

    @Override
    public String getDisplayName() {
        return employee.display_name;
    }

    @Override
    public String getType() {
        return employee.type;
    }

    @Override
    public String getHashId() {
        return employee.hash_id;
    }

    @Override
    public String getPhotoUrl() {
        return employee.photo_url;
    }

    /**
     * The position comes from the top-level roles string, not from the employee block.
     */
    @Override
    public String getCorporatePosition() {
        return roles;
    }

    /**
     * The three action-based getters dereference action, so it must be non-null when they are
     * called.
     */
    @Override
    public String getTemperature() {
        return action.temperature_reading;
    }

    @Override
    public String getTemperatureLevel() {
        return action.temperature_level;
    }

    @Override
    public String getDisplayMessage() {
        return action.message;
    }

    @Override
    public String getGender() {
        return employee.gender;
    }
}
