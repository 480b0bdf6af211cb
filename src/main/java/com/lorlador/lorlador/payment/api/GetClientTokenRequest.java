/*
 * Requests a client token for an optional payment gateway type and hands back just the token
 * string rather than the whole response object. The Listener unwraps ClientTokenResponse and
 * treats a response without a token as an error. Subclasses therefore receive only a token or an
 * error message.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.payment.api.data.ClientTokenResponse;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;

import java.util.Map;

/**
 * Get Client Token Request
 */
public class GetClientTokenRequest extends BaseRequest {
	/**
	 * Base Listener
	 */
	public static abstract class Listener extends BaseObjRequestListener<ClientTokenResponse> {
		/**
		 * CONSTRUCTOR
		 */
		public Listener() {
			super(ClientTokenResponse.class);
		}

		/**
		 * OVERRIDDEN
		 */
		// ------------------------------------
		@Override
		public void onResponse(ApiRequest request, ClientTokenResponse result) {
			// A parsed response can still lack a token. That case is turned into a "Server data
			// error" message, so callers need not inspect the response themselves.
			String error = null;
			if (result.token == null) {
				error = "Server data error";
			}
			// When the token is missing, the callback gets a null token and the error text, the
			// same shape as a network failure.
			this.onResponse(result.token, error);
		}
		// ------------------------------------
		@Override
		public void onError(ApiRequest request, String error) {
			this.onResponse((String)null, error);
		}

		/**
		 * ABSTRACT
		 */
		// ------------------------------------
		public abstract void onResponse(String clientToken, String error);
	}

	/**
	 * MEMBERS
	 */
	private final PaymentGatewayType gateway;

	/**
	 * CONSTRUCTOR
	 */
	public GetClientTokenRequest(PaymentGatewayType gateway, GetClientTokenRequest.Listener listener) {
		super(listener);
		this.gateway = gateway;
	}

	/**
	 * OVERRIDDEN
	 */
	// ------------------------------------
	@Override
	public String getUrl() {
		return "https://api.wellness-app.example/api/1/payments/token";
	}
	// ------------------------------------
	@Override
	public Method getMethod() {
		return Method.GET;
	}
	// ------------------------------------
	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> params = super.getParams();
		// The gateway_type parameter is sent only when a gateway is given; a null gateway sends no
		// gateway key.
		if (gateway != null) {
			params.put("gateway_type", gateway.raw);
		}
		return params;
	}
}
