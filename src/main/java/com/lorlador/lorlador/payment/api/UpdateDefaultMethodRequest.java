/*
 * Marks a stored payment method as the default by sending a PUT to that method's default path,
 * along with the token and a label as parameters. The outcome comes back through a
 * SuccessRequestListener.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

/**
 * Update Default Method Request
 */
public class UpdateDefaultMethodRequest extends BaseRequest
{
	/**
	 * Base Listener
	 */
	// ------------------------------------
	public static abstract class Listener extends SuccessRequestListener {}

	/**
	 * MEMBERS
	 */
	private final String token;
	private final String label;

	/**
	 * CONSTRUCTOR
	 */
	public UpdateDefaultMethodRequest(String token, String label, Listener listener) {
		super(listener);
		this.token = token;
		this.label = label;
	}

	/**
	 * OVERRIDDEN
	 */
	// ------------------------------------
	@Override
	public String getUrl() {
		// The token sits in the path between methods/ and /default; for example, token abc gives
		// methods/abc/default.
		return "https://api.wellness-app.example/api/1/payments/methods/" + this.token + "/default";
	}
	// ------------------------------------
	@Override
	public Method getMethod() {
		return Method.PUT;
	}
	// ------------------------------------
	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> params = super.getParams();
		// The token is sent a second time, as the "id" parameter, next to the label.
		params.put("id", this.token);
		params.put("label", this.label);
		return params;
	}
}
