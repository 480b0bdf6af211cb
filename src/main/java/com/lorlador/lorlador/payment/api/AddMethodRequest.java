/*
 * Registers a new payment method by POSTing a nonce, a label, a default flag and, optionally, a
 * gateway type. The created PaymentMethod comes back through a listener. The nested Listener folds
 * the base success and error callbacks into one two-argument callback, so a subclass handles both
 * outcomes in one place.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;

import java.util.Map;

/**
 * Add Method Request
 */
public class AddMethodRequest extends BaseRequest {
	/**
	 * Base Listener
	 */
	public static abstract class Listener extends BaseObjRequestListener<PaymentMethod> {
		/**
		 * CONSTRUCTOR
		 */
		public Listener() {
			super(PaymentMethod.class);
		}

		/**
		 * OVERRIDDEN
		 */
		// ------------------------------------
		@Override
		public void onResponse(ApiRequest request, PaymentMethod result) {
			// On success the parsed method is passed with a null error, so callers can test error
			// == null to detect success.
			this.onResponse(result, null);
		}
		// ------------------------------------
		@Override
		public void onError(ApiRequest request, String error) {
			// The cast picks the abstract two-argument overload; on failure the method is null and
			// only the error text is set.
			this.onResponse((PaymentMethod)null, error);
		}

		/**
		 * ABSTRACT
		 */
		// ------------------------------------
		public abstract void onResponse(PaymentMethod method, String error);
	}

	/**
	 * MEMBERS
	 */
	private final String nonce;
	private final String label;
	private final boolean isDefault;
	private final PaymentGatewayType gateway;

	/**
	 * CONSTRUCTOR
	 */
	public AddMethodRequest(String nonce, String label, boolean isDefault, PaymentGatewayType gateway, Listener listener) {
		super(listener);
		this.nonce = nonce;
		this.label = label;
		this.isDefault = isDefault;
		this.gateway = gateway;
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
		return Method.POST;
	}
	// ------------------------------------
	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> params = super.getParams();
		params.put("nonce", nonce);
		params.put("label", label);
		// The flag is sent as the string "1" or "0", not as a boolean; for example, isDefault=true
		// sends is_default=1.
		params.put("is_default", isDefault ? "1" : "0");
		// Without a gateway, the gateway_type key is left out of the parameters entirely rather
		// than sent empty.
		if (gateway != null) {
			params.put("gateway_type", gateway.raw);
		}
		return params;
	}
}
