/*
 * A booking's status strings, its appointment and its cancel reason.
 */
package com.lorlador.lorlador.booking.api.data;

public class BookingStatusData {

    public String id = "", status = "", status_v2 = "";
    public AppointmentData appointment;
    public String cancel_reason;

}
