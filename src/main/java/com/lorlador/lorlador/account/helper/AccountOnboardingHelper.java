/*
 * Keeps one pending onboarding token in the default shared preferences between queue and evaluate.
 * queue overwrites any earlier token. If a non-empty token is stored, evaluate shows the
 * onboarding dialog with it and then stores the empty string, so later calls do nothing until the
 * next queue.
 */
package com.lorlador.lorlador.account.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorlador.lorlador.account.dialog.AccountOnboardingDialog;

public final class AccountOnboardingHelper {

    private static final String KeyToken = "AccountOnboardingHelper_TOKEN";

    private static String cachedString(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as the empty string, which evaluate treats as nothing queued.
        return prefs.getString(key, "");
    }

    private static void cacheString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static void queue(Context context, String loginToken) {
        cacheString(context, KeyToken, loginToken);
    }

    public static void evaluate(FragmentActivity activity, String tag) {
        final String token = cachedString(activity, KeyToken);
        if (TextUtils.isEmpty(token)) return;

        AccountOnboardingDialog.newInstance(token)
            .showSafe(activity.getSupportFragmentManager(), tag);

        cacheString(activity, KeyToken, "");
    }
}
