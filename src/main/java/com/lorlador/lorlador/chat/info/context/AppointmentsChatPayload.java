/*
 * Builds an "Appointments" payload whose details hold a single "list" entry. The list has one map
 * per pending request with its request_id, followed by one map per appointment with its request's
 * id and its appointment_id. A null input list is treated as empty.
 */
package com.lorlador.lorlador.chat.info.context;

import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.chat.info.SupportChatContextData;
import com.lorlador.lorlador.chat.info.SupportChatPayload;

import java.util.ArrayList;
import java.util.List;

public class AppointmentsChatPayload extends SupportChatPayload {
    public AppointmentsChatPayload(List<Booking> requests, List<Appointment> appointments) {
        super(NameAppointments, new SupportChatContextData());

        final List<SupportChatContextData> list = new ArrayList<>();
        if (requests != null) {
            for (Booking i: requests) {
                list.add(new SupportChatContextData().withEntry( "request_id", i.getId()));
            }
        }
        if (appointments != null) {
            for (Appointment i: appointments) {
                list.add(new SupportChatContextData().withEntry("request_id", i.getRequest().getId())
                        .withEntry("appointment_id", Long.parseLong(i.getId())));
            }
        }
        // The list is added even when both inputs are empty or null, giving an empty "list".
        this.details.withEntry("list", list);
    }
}
