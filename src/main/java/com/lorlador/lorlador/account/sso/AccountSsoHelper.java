/*
 * Holds at most one pending SSO token in the default shared preferences. queue saves it, and
 * evaluate later opens AccountSsoLinkingDialog for it and clears the stored value, so each queued
 * token leads to one dialog. Queuing again before evaluate overwrites the earlier token.
 */
package com.lorlador.lorlador.account.sso;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * Simple helper to process SSO linking dialog
 */
public final class AccountSsoHelper {

    private static final String KeyToken = "AccountSsoHelper_TOKEN";

    private static String cachedString(@NonNull Context context, @NonNull String key) {
        // An absent key comes back as "", which evaluate reads as no pending token.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    private static void cacheString(@NonNull Context context, @NonNull String key, @NonNull String value) {
        // apply persists in the background while the in-memory value changes immediately, so a
        // following evaluate sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Queue SSO
     *
     * @param context Context
     * @param loginToken Token
     */
    public static void queue(@NonNull Context context, @NonNull String loginToken) {
        cacheString(context, KeyToken, loginToken);
    }

    /**
     * Evaluate by query
     *
     * @param activity FragmentActivity
     * @param tag Dialog tag
     */
    public static void evaluate(@NonNull FragmentActivity activity, @NonNull String tag) {
        String token = cachedString(activity, KeyToken);
        if (TextUtils.isEmpty(token)) return;

        AccountSsoLinkingDialog.newInstance(token).showSafe(activity.getSupportFragmentManager(), tag);
        // Reset after requesting the dialog so the same token is not shown on a later evaluate.
        cacheString(activity, KeyToken, "");
    }
}
