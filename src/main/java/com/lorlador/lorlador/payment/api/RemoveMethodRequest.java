/*
 * Deletes one stored payment method by sending a DELETE to the methods path with the method's
 * token appended. The outcome is reported through a SuccessRequestListener.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

/**
 * Remove Method Request
 */
public class RemoveMethodRequest extends BaseRequest
{
	/**
	 * Base Listener
	 */
	// ------------------------------------
	public static abstract class Listener extends SuccessRequestListener {}

	/**
	 * PRIVATE
	 */
	// ------------------------------------
	private String token;

	/**
	 * CONSTRUCTOR
	 */
	public RemoveMethodRequest(String token, Listener listener) {
		super(listener);
		this.token = token;
	}

	/**
	 * OVERRIDDEN
	 */
	// ------------------------------------
	@Override
	public String getUrl() {
		// The token is concatenated into the path as-is and selects the method to delete; for
		// example, token abc ends the path in methods/abc.
		return "https://api.wellness-app.example/api/1/payments/methods/" + token;
	}
	// ------------------------------------
	@Override
	public Method getMethod() {
		return Method.DELETE;
	}
}
