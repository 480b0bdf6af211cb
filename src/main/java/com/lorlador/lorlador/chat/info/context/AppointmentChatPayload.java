/*
 * Builds an "Appointment" payload with request_id and appointment_id; withEntry leaves out either
 * key whose value is null.
 */
package com.lorlador.lorlador.chat.info.context;

import com.lorlador.lorlador.chat.info.SupportChatContextData;
import com.lorlador.lorlador.chat.info.SupportChatPayload;

public class AppointmentChatPayload extends SupportChatPayload {
    public AppointmentChatPayload(String requestId, Long appointmentId) {
        super(NameAppointment, new SupportChatContextData()
                .withEntry("request_id", requestId)
                .withEntry("appointment_id", appointmentId));
    }
}
