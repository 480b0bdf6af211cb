/*
 * Basic profile of a call participant, mapped from the JSON keys user_id, user_display_name,
 * user_designation and user_photo_url; CallInvitePayload inherits these fields.
 */
package com.lorlador.lorlador.call.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallUser {

	@Expose
	@SerializedName("user_id")
	protected String userId;

	@Expose
	@SerializedName("user_display_name")
	protected String userDisplayName;

	@Expose
	@SerializedName("user_designation")
	protected String userDesignation;

	@Expose
	@SerializedName("user_photo_url")
	protected String userPhotoUrl;

	/**
	 * These getters return the raw field with no default, so they yield null when the key was
	 * absent.
	 */
	public String getUserId() {
		return userId;
	}

	public String getUserDisplayName() {
		return userDisplayName;
	}

	public String getUserDesignation() {
		return userDesignation;
	}

	public String getUserPhotoUrl() {
		return userPhotoUrl;
	}

}
