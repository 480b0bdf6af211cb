/*
 * Updates a stored payment method, identified by its token, with a new nonce and label using a
 * JSON PUT. The updated PaymentMethod is returned through a listener. getJSONObject builds its
 * object from the same map that getParams returns, so the two never drift apart.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;

import java.util.Map;

import org.json.JSONObject;

/**
 * Update Method Request
 */
public class UpdateMethodRequest extends BaseRequest
{
	/**
	 * Base Listener
	 */
	public static abstract class Listener extends BaseObjRequestListener<PaymentMethod> {
		// ------------------------------------
		public Listener() {
			super(PaymentMethod.class);
		}
		// ------------------------------------
		@Override
		public void onResponse(ApiRequest request, PaymentMethod result) {
			// On success the updated method is passed with a null error.
			this.onResponse(result, null);
		}
		// ------------------------------------
		@Override
		public void onError(ApiRequest request, String error) {
			// On failure the method is null and the error text is set, with the cast picking the
			// abstract overload.
			this.onResponse((PaymentMethod)null, error);
		}

		/**
		 * ABSTRACT
		 */
		public abstract void onResponse(PaymentMethod result, String error);
	}

	/**
	 * MEMBERS
	 */
	private final String token;
	private final String nonce;
	private final String label;

	/**
	 * CONSTRUCTOR
	 */
	public UpdateMethodRequest(String token, String nonce, String label, Listener listener) {
		super(listener);
		this.token = token;
		this.nonce = nonce;
		this.label = label;
	}

	/**
	 * OVERRIDDEN
	 */
	// ------------------------------------
	@Override
	public String getUrl() {
		return "https://api.wellness-app.example/api/1/payments/methods/" + token;
	}
	// ------------------------------------
	@Override
	public Method getMethod() {
		return Method.JSON_PUT;
	}
	// ------------------------------------
	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> params = super.getParams();
		// The token goes both into the path and, as "id", into the parameters.
		params.put("id", token);
		params.put("nonce", nonce);
		params.put("label", label);
		return params;
	}
	// ------------------------------------
	@Override
	public JSONObject getJSONObject() {
		// A fresh JSONObject is built from getParams on every call. It therefore holds the id,
		// nonce and label together with whatever the base class puts in the map.
		return new JSONObject(getParams());
	}
}
