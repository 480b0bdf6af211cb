/*
 * Status snapshot of a group booking: its member booking statuses, prompt, status string, the
 * resulting group appointment and a cancel reason.
 */
package com.lorlador.lorlador.booking.api.data;

import java.util.List;

public class GroupBookingStatusData {
    public long id = 0;
    public List<BookingStatusData> list = null;
    public String prompt;

    public String status;
    public GroupAppointmentData group_appointment;
    public String cancel_reason;
}
