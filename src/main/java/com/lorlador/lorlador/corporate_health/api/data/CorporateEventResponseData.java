/*
 * The top level of an event response: a state string, the person's info, and the events list. The
 * getters return the parsed objects as they are, so callers get null for any missing key.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.corporate_health.model.CorporateEventResponse;

import java.util.List;

public class CorporateEventResponseData implements CorporateEventResponse {

    @Expose
    protected String state;

    @Expose
    @SerializedName("personal_info")
    protected CorporateEventPersonalInfoData personalInfo;

    @Expose
    protected List<CorporateEventData> events;

    @Override
    public String getState() {
        return state;
    }

    /**
     * Returns the concrete data type, so callers get CorporateEventPersonalInfoData without
     * casting.
     */
    @Override
    public CorporateEventPersonalInfoData getPersonalInfo() {
        return personalInfo;
    }

    @Override
    public List<CorporateEventData> getEvents() {
        return events;
    }
}
