/*
 * Snapshot of a client's state: a state string, the booking, group booking, appointment or group
 * appointment it refers to, and a server time.
 */
package com.lorlador.lorlador.booking.api.data;

import java.util.Date;

public class ClientStateData {
    public String state = "";
    public BookingData booking;
    public GroupBookingData group_booking;
    public AppointmentData appointment;
    public GroupAppointmentData group_appointment;
    /**
     * Defaults to the moment the object is constructed.
     */
    public Date server_time = new Date();
}
