/*
 * Action part of an employee response, read through CorporateEmployeeResponse.
 */
package com.lorlador.lorlador.corporate_health.api.data;

public class CorporateEmployeeActionData {

    public String message;

    public String temperature_level;

    public String temperature_reading;

}
