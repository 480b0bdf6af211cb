/*
 * Carries an access token and its lifetime in seconds, and tracks expiry locally by measuring the
 * time since this object was constructed.
 */
package com.lorlador.lorlador.call.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.util.AppTextUtils;

public class CallAccessDetail {

	@Expose
	@SerializedName("expiry_in_seconds")
	protected long expiryInSeconds = 30 * 60;

	@Expose
	@SerializedName("twilio_access_token")
	protected String twilioAccessToken;

	/**
	 * Transient, so it is neither serialized nor parsed. It is set in the no-arg constructor,
	 * which Gson runs, so it records when the object was parsed.
	 */
	private final transient long referenceTimestamp;

	public CallAccessDetail() {
		referenceTimestamp = System.currentTimeMillis();
	}

	public long getExpiryInSeconds() {
		return expiryInSeconds;
	}

	public String getTwilioAccessToken() {
		return AppTextUtils.safe(twilioAccessToken);
	}

	private long getLocalElapsedTimeInSeconds() {
		long currentTimeInMillis = System.currentTimeMillis();
		return (currentTimeInMillis - referenceTimestamp) / 1000;
	}

	public long getLocalExpiryInSeconds() {
		// For example, expiry 1800 with 1850 seconds elapsed gives max(0, -50) = 0, so isExpired
		// returns true.
		return Math.max(0, getExpiryInSeconds() - getLocalElapsedTimeInSeconds());
	}

	public boolean isExpired() {
		return getLocalExpiryInSeconds() <= 0;
	}

}
