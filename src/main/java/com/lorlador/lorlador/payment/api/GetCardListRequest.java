/*
 * Fetches a card list with a plain GET that adds no parameters of its own. The parsed CardItemList
 * is delivered through a listener. The Listener maps the base success and error callbacks onto one
 * abstract callback taking the list and an error string.
 */
package com.lorlador.lorlador.payment.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.payment.api.data.CardItemList;

/**
 * Get Card List Request
 */
public class GetCardListRequest extends BaseRequest
{
	/**
	 * Base Listener
	 */
	public static abstract class Listener extends BaseObjRequestListener<CardItemList> {
		/**
		 * CONSTRUCTOR
		 */
		public Listener() {
			super(CardItemList.class);
		}

		/**
		 * OVERRIDDEN
		 */
		// ------------------------------------
		@Override
		public void onResponse(ApiRequest request, CardItemList result) {
			// On success the parsed list is passed with a null error; its contents are not checked
			// here.
			this.onResponse(result, null);
		}
		// ------------------------------------
		@Override
		public void onError(ApiRequest request, String error) {
			// On failure a null list is passed along with the error text, and the cast chooses the
			// abstract overload.
			this.onResponse((CardItemList)null, error);
		}

		/**
		 * ABSTRACT
		 */
		// ------------------------------------
		public abstract void onResponse(CardItemList list, String error);
	}

	/**
	 * CONSTRUCTOR
	 */
	public GetCardListRequest(Listener listener) {
		super(listener);
	}

	/**
	 * OVERRIDDEN
	 */
	// ------------------------------------
	@Override
	public String getUrl() {
		return "https://api.wellness-app.example/api/1/cards";
	}
	// ------------------------------------
	@Override
	public Method getMethod() {
		return Method.GET;
	}
}
