/*
 * Reads a CallUser-shaped payload from a raw string map by round-tripping it through JSON, so keys
 * such as user_id fill the matching fields.
 */
package com.lorlador.lorlador.call.api.data;

import com.google.gson.Gson;
import com.lorlador.lorlador.util.GsonUtil;

import java.util.Map;

public class CallInvitePayload extends CallUser {

	public static CallInvitePayload fromRaw(Map<String, String> rawPayload) {
		Gson gson = GsonUtil.createInstance();
		String jsonString = gson.toJson(rawPayload);
		return gson.fromJson(jsonString, CallInvitePayload.class);
	}

}
