/*
 * Puts objects into Bundle and Intent extras and reads them back, storing Parcelable values
 * directly and any other value as a JSON string produced by DataUtil. Reading from a missing
 * bundle, an absent key or a null result returns the supplied default; writing null removes the
 * key.
 */
package com.lorlador.lorlador.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public final class IntentBundleExtraUtil {
	public static <T> T getIntentObject(Intent intent, String paramName, Class<T> clazz, T defaultValue) {
		return getObject(intent == null ? null : intent.getExtras(), paramName, clazz, defaultValue);
	}

	public static <T> T getIntentObject(Intent intent, String paramName, Class<T> clazz) {
		return getIntentObject(intent, paramName, clazz, null);
	}

	public static <T> T getObject(Bundle bundle, String paramName, Class<T> clazz, T defaultValue) {
		Object obj = null;

		if (bundle != null) {
			if (Parcelable.class.isAssignableFrom(clazz)) {
				obj = bundle.getParcelable(paramName);
			} else {
				// An absent key is passed on as an empty string rather than null.
				obj = DataUtil.jsonToObject(bundle.getString(paramName, ""), clazz, defaultValue);
			}
		}

		if (obj == null) {
			obj = defaultValue;
		}

		return (T)obj;
	}

	public static <T> T getObject(Bundle bundle, String paramName, Class<T> clazz) {
		return getObject(bundle, paramName, clazz, null);
	}

	public static void setIntentObject(Intent intent, String paramName, Object obj) {
		if (intent != null) {
			Bundle bundle = intent.getExtras();

			if (bundle == null) {
				bundle = new Bundle();
			}

			setObject(bundle, paramName, obj);
			// getExtras hands back a copy, so the updated bundle must be written back with
			// replaceExtras.
			intent.replaceExtras(bundle);
		}
	}

	public static void setObject(Bundle bundle, String paramName, Object obj) {
		if (obj != null) {
			if (bundle == null) return;

			if (obj instanceof Parcelable) {
				bundle.putParcelable(paramName, (Parcelable)obj);
			} else {
				bundle.putString(paramName, DataUtil.objectToJson(obj, ""));
			}
		} else {
			if (bundle != null) {
				bundle.remove(paramName);
			}
		}
	}
}
