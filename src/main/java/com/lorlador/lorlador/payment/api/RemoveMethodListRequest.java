/*
 * Sends a DELETE to the payment methods collection path with no token or parameters of its own.
 * The outcome is reported through a SuccessRequestListener.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

/**
 * Remove Method List Request
 */
public class RemoveMethodListRequest extends BaseRequest
{
	/**
	 * Base Listener
	 */
	// ------------------------------------
	public static abstract class Listener extends SuccessRequestListener {}

	/**
	 * CONSTRUCTOR
	 */
	public RemoveMethodListRequest(Listener listener) {
		// Only the listener is needed, because the request targets the collection path rather than
		// a single method's path.
		super(listener);
	}

	/**
	 * OVERRIDDEN
	 */
	// ------------------------------------
	@Override
	public String getUrl() {
		return "https://api.wellness-app.example/api/1/payments/methods";
	}
	// ------------------------------------
	@Override
	public Method getMethod() {
		return Method.DELETE;
	}
}
