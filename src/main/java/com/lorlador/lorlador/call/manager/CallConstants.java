/*
 * Shared string keys and action names for call handling; each value equals its constant's name, so
 * the keys stay distinct as long as the names do.
 */
package com.lorlador.lorlador.call.manager;

public class CallConstants {

	public final static String CALL_SID_KEY = "CALL_SID";

	public final static String INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID";

	public final static String INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE";
	public final static String CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE";

	public final static String ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL";
	public final static String ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL";
	/**
	 * ACCEPT and ACCEPTED, like REJECT and REJECTED, are separate values, so code matching one
	 * will not match the other.
	 */
	public final static String ACTION_ACCEPT = "ACTION_ACCEPT";
	public final static String ACTION_REJECT = "ACTION_REJECT";
	public final static String ACTION_ACCEPTED = "ACTION_ACCEPTED";
	public final static String ACTION_REJECTED = "ACTION_REJECTED";

}
