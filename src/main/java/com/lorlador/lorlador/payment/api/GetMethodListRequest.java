/*
 * Loads the stored payment methods with a GET and delivers them as a plain List of PaymentMethod,
 * unwrapped from the PaymentMethodList response. The Listener turns a response that lacks its list
 * into an error. Callers therefore get either a list or an error message.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.api.data.PaymentMethodList;

import java.util.List;

/**
 * Get Method List Request
 */
public class GetMethodListRequest extends BaseRequest
{
	/**
	 * Base Listener
	 */
	public static abstract class Listener extends BaseObjRequestListener<PaymentMethodList> {
		/**
		 * CONSTRUCTOR
		 */
		public Listener() {
			super(PaymentMethodList.class);
		}

		/**
		 * OVERRIDDEN
		 */
		// ------------------------------------
		@Override
		public void onResponse(ApiRequest request, PaymentMethodList result) {
			String error = null;
			// A null list inside an otherwise parsed response is reported as "Server data error".
			// An empty list is not an error and passes through with a null error.
			if (result.list == null) {
				error = "Server data error";
			}
			this.onResponse(result.list, error);
		}
		// ------------------------------------
		@Override
		public void onError(ApiRequest request, String error) {
			// Failures reach the same callback with a null list, and the cast chooses the abstract
			// overload.
			this.onResponse((List<PaymentMethod>)null, error);
		}

		/**
		 * ABSTRACT
		 */
		// ------------------------------------
		public abstract void onResponse(List<PaymentMethod> list, String error);
	}

	/**
	 * CONSTRUCTOR
	 */
	public GetMethodListRequest(Listener listener) {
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
		return Method.GET;
	}
}
