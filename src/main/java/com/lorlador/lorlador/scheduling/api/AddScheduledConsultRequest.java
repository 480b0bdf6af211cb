/*
 * Requests a consult set for a given date by reusing AddConsultRequest unchanged and adding a
 * date_scheduled value to its params.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.telemed.api.AddConsultRequest;
import com.lorlador.lorlador.util.DateUtil;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Date;
import java.util.Map;

public class AddScheduledConsultRequest extends AddConsultRequest {

    /** The date to schedule this consult at */
    private final Date dateScheduled;

    public AddScheduledConsultRequest(long userId, ConsultationInfo consultInfo, Date dateScheduled, Listener listener) {
        super(userId, consultInfo, listener);
        // Kept only so that getParams can format it.
        this.dateScheduled = dateScheduled;
    }

    /**
     * Builds on the base consult params and adds the date as text formatted by
     * DateUtil.toStandardString.
     */
    @Override public Map<String, Object> getParams() {
        // Adds the scheduled date to the base consult params
        return new MapBuilder<>(super.getParams())
                .put("date_scheduled", DateUtil.toStandardString(dateScheduled))
                .build();
    }
}
