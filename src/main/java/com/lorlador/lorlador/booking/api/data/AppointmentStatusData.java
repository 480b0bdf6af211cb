/*
 * Carries an appointment status update: the status, provider position and ETA, sessions, payment
 * and tip flags, packages and the server's time. It has no behaviour. Its fields mirror part of
 * AppointmentData, plus provider_id and server_time.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.services.api.data.SelectedServicePackageData;

import java.util.Date;
import java.util.List;

public class AppointmentStatusData {

    public String id = "";
    public String status = "";
    public long provider_id;
    public double provider_lat = 0.0, provider_lng = 0.0;
    public long provider_eta = 0;
    public List<SessionData> sessions;
    public SessionData current_job, next_job;
    public String last_payment_method_used_token;
    public boolean tip_disabled;
    public boolean preparing = false;
    public boolean standby = false;
    public Date server_time = new Date();
    public boolean should_cancel_foot_scrub = false;
    /**
     * Defaults to -1, whereas AppointmentData defaults cancel_charge to 0.
     */
    public double cancel_charge = -1;
    public List<SelectedServicePackageData> packages;
}
