/*
 * Builds the parameters for a call request: a required user id plus optional appointment and
 * driver appointment ids, set through chained with-methods that return the same instance.
 */
package com.lorlador.lorlador.call.info;

public class CallRequestInfo {

	private final long userId;

	/**
	 * Null unless withAppointment sets it.
	 */
	private Long appointmentId;

	private Long driverAppointmentId;

	public CallRequestInfo(long userId) {
		this.userId = userId;
	}

	public CallRequestInfo withAppointment(Long appointmentId) {
		this.appointmentId = appointmentId;
		return this;
	}

	public CallRequestInfo withDriverAppointment(Long driverAppointmentId) {
		this.driverAppointmentId = driverAppointmentId;
		return this;
	}

	public long getUserId() {
		return userId;
	}

	public Long getAppointmentId() {
		return appointmentId;
	}

	public Long getDriverAppointmentId() {
		return driverAppointmentId;
	}

}
