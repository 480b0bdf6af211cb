/*
 * Holds one call-access record parsed from JSON: an id, the user it belongs to, an identifier, and
 * the access detail with its token and lifetime.
 */
package com.lorlador.lorlador.call.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.util.AppTextUtils;

public class CallAccess {

	@Expose
	@SerializedName("id")
	protected long id;

	@Expose
	@SerializedName("user")
	protected CallUser user;

	@Expose
	@SerializedName("identifier")
	protected String identifier;

	@Expose
	@SerializedName("access")
	protected CallAccessDetail access;

	public long getId() {
		return id;
	}

	/**
	 * On the first call with no parsed user, this creates an empty CallUser and stores it, so
	 * callers never receive null.
	 */
	public CallUser getUser() {
		if (user == null) {
			user = new CallUser();
		}
		return user;
	}

	public String getIdentifier() {
		return AppTextUtils.safe(identifier);
	}

	public CallAccessDetail getAccess() {
		if (access == null) {
			access = new CallAccessDetail();
		}
		return access;
	}

}
