/*
 * Asks the server with a GET for BIN warning data about a stored payment method, which is
 * identified by its token. The nested Listener folds success and failure into one callback that
 * takes the data and an error string. On success the error is null, and on failure the data is
 * null.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.payment.api.data.BINWarningData;

import java.util.Map;

/**
 * Get BIN Warning Request
 */
public class GetBINWarningRequest extends BaseRequest
{
	/**
	 * Base Listener
	 */
	public static abstract class Listener extends BaseObjRequestListener<BINWarningData> {
		/**
		 * CONSTRUCTOR
		 */
		public Listener() {
			super(BINWarningData.class);
		}

		/**
		 * OVERRIDDEN
		 */
		// ------------------------------------
		@Override
		public void onResponse(ApiRequest request, BINWarningData result) {
			// The success path passes the parsed data through unchecked, paired with a null error.
			this.onResponse(result, null);
		}
		// ------------------------------------
		@Override
		public void onError(ApiRequest request, String error) {
			// The cast selects the abstract overload; on failure the data is null and the error
			// string carries the reason.
			this.onResponse((BINWarningData)null, error);
		}

		/**
		 * ABSTRACT
		 */
		// ------------------------------------
		public abstract void onResponse(BINWarningData data, String error);
	}

	/**
	 * MEMBERS
	 */
	private final String paymentMethodToken;

	/**
	 * CONSTRUCTOR
	 */
	public GetBINWarningRequest(String paymentMethodToken, Listener listener) {
		super(listener);
		this.paymentMethodToken = paymentMethodToken;
	}

	/**
	 * OVERRIDDEN
	 */
	// ------------------------------------
	@Override
	public String getUrl() {
		return "https://api.wellness-app.example/api/1/payments/bins/status";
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
		// The token is the only parameter this request adds on top of those the base class
		// supplies.
		params.put("token", paymentMethodToken);
		return params;
	}
}
