/*
 * Describes a connected call: its id, the recipient user and a free-form string payload map.
 */
package com.lorlador.lorlador.call.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CallConnect {

	@Expose
	@SerializedName("id")
	protected long id;

	@Expose
	@SerializedName("recipient")
	protected CallUser recipient;

	@Expose
	@SerializedName("payload")
	protected Map<String, String> payload;

	public long getId() {
		return id;
	}

	public CallUser getRecipient() {
		if (recipient == null) {
			recipient = new CallUser();
		}
		return recipient;
	}

	/**
	 * Lazily creates and keeps an empty map, so entries added through the returned map stay on
	 * this object.
	 */
	public Map<String, String> getPayload() {
		if (payload == null) {
			payload = new HashMap<>();
		}
		return payload;
	}
}
