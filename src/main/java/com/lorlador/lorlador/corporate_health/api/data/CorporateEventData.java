/*
 * Maps one event from the events list to the CorporateEvent model. It exposes scalar fields
 * directly, flattens the nested location into label and address, and hands back its partner and
 * services as they are.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.corporate_health.model.CorporateEvent;

import java.util.Date;
import java.util.List;

public class CorporateEventData implements CorporateEvent {

    @Expose
    protected long id;

    @Expose
    protected String label;

    /**
     * Gson turns start_date and end_date into Date using the date format of the Gson instance that
     * parses them.
     */
    @Expose
    @SerializedName("start_date")
    protected Date startDate;

    @Expose
    @SerializedName("end_date")
    protected Date endDate;

    @Expose
    protected String status;

    @Expose
    protected CorporateEventLocationData location;

    @Expose
    protected CorporateEventPartner partner;

    @Expose
    @SerializedName("client_member_qr")
    protected String clientMemberQr;

    @Expose
    @SerializedName("employee_number")
    protected String employeeNumber;

    @Expose
    protected List<CorporateEventServicesData> services;

    @Override
    public long getId() {
        return id;
    }

    /**
     * getLocationLabel and getAddress dereference location, so an event without a location object
     * throws a NullPointerException here.
     */
    @Override
    public String getLocationLabel() {
        return location.label;
    }

    @Override
    public String getAddress() {
        return location.address;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public CorporateEventPartner getPartner() {
        return partner;
    }

    @Override
    public String getClientMemberQR() {
        return clientMemberQr;
    }

    @Override
    public String getEmployeeNumber() {
        return employeeNumber;
    }

    /**
     * Returns the stored list itself, or null when the JSON has no "services" key.
     */
    @Override
    public List<CorporateEventServicesData> getServices() {
        return services;
    }

}
