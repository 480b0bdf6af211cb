/*
 * Status snapshot of a group appointment: its id, the statuses of its appointments and pending
 * requests, a status string, a rebooking flag, and a server time that defaults to the time of
 * construction.
 */
package com.lorlador.lorlador.booking.api.data;

import java.util.Date;
import java.util.List;

public class GroupAppointmentStatusData {
    public long id = 0;
    public List<AppointmentStatusData> list = null;
    public List<BookingStatusData> pending_requests = null;
    public Date server_time = new Date();
    public String status;
    public boolean is_rebooking_allowed = false;
}
