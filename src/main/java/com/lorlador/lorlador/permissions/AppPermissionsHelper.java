package com.lorlador.lorlador.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lorlador.lorlador.util.ListUtil;
import com.lorlador.lorlador.util.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * A permissions helper is responsible to handle and save all the necessary states of
 * an {@link AppPermissionRule}.
 * <p>
 * The helper is driven by {@link ActivityResultContracts} and the source's fragment manager.
 */
public class AppPermissionsHelper {
    private static final String TAG_PREFIX = AppPermissionsHelper.class.getName();

    /**
     * A denied request that finishes faster than this threshold, without a rationale available,
     * is treated as denied without the user being asked, and the app settings are opened instead.
     */
    private static final long OPEN_SETTINGS_THRESHOLD_IN_MILLIS = 500L;

    private final AppPermissionSource source;
    private final AppPermissionRule rule;

    /**
     * Preference keys. ruleTag stores the in-app dialog answer and doubles as the dialog's
     * fragment tag. nativeTag stores the last system result.
     */
    private final String ruleTag;
    private final String nativeTag;

    private ActivityResultLauncher<String[]> requestLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Only the latest callback is kept. A second request started before the first returns replaces
     * it, and the first callback never runs.
     */
    private Grant latestPermissionCallback;
    private Grant latestSettingsCallback;

    public AppPermissionsHelper(AppPermissionSource source, AppPermissionRule rule) {
        this.source = source;
        this.rule = rule;

        String ruleTagSuffix = rule.generateTag();
        this.ruleTag = String.format("%s|%s", TAG_PREFIX, ruleTagSuffix);
        this.nativeTag = String.format("%s-NATIVE|%s", TAG_PREFIX, ruleTagSuffix);

        // Activity result registration must happen before the source reaches STARTED, so the
        // helper has to be constructed during creation.
        preparePermissions();
        prepareSettings();
    }

    private void preparePermissions() {
        // native permission result
        Grant nativeResult = (granted -> {
            // The result is stored before the callback runs, so the callback and later passive
            // evaluations see it.
            updateLastNativePermission(granted);

            if (latestPermissionCallback != null) {
                latestPermissionCallback.onFinish(granted);
            }
        });

        requestLauncher = source.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                results -> {
                    // the empty ones cannot be denied, thus let's just assume them as granted always
                    boolean denied = false;
                    for (Map.Entry<String, Boolean> grant : results.entrySet()) {
                        if (grant.getValue()) {
                            // Runs for each granted permission, even when another permission in
                            // the same request was denied.
                            rule.onPermissionGranted(grant.getKey());
                        } else {
                            denied = true;
                        }
                    }

                    nativeResult.onFinish(!denied);
                }
        );
    }

    private void prepareSettings() {
        // settings permission result
        Grant settingsResult = (granted -> {
            if (latestSettingsCallback != null) {
                latestSettingsCallback.onFinish(granted);
            }
        });

        settingsLauncher = source.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Reports true whatever the settings screen returns. Callers recheck the real
                    // system permission themselves.
                    settingsResult.onFinish(true);
                }
        );
    }

    public AppPermissionRule getRule() {
        return rule;
    }

    public void passiveEvaluate(Action action) {
        this._evaluate(true, action);
    }

    public void evaluate(Action action) {
        this._evaluate(false, action);
    }

    private void _evaluate(boolean passive, Action action) {
        Context context = source.requireContext();

        // evaluate the permission rule
        if (!rule.onEvaluate(context, passive)) {
            return;
        }

        // Both values are read before any dialog is shown, so they reflect the state prior to this
        // evaluation.
        boolean ruleFirstEvaluation = !hasRuleAnswered();
        boolean hasRulePermission = hasRulePermission();

        // find out if the rule has less than perfect permissions from the system
        List<String> permissions = rule.listDeniedPermissions(context);
        // Empty means the system already grants everything, or the rule lists no permissions. Only
        // the in-app consent still decides.
        if (permissions.isEmpty()) {
            // if not required, then don't even bother to show anything and simply pass it
            // if it's required and not granted, request it, otherwise simply pass it
            if (hasRulePermission || !rule.isRequired()) {
                action.onFinish(this);
            } else {
                // if this is a passive evaluation, and we have answered the dialog before,
                // then no-op since the user has already declared their permission on the app
                // this no-op guards the app from asking the user again and again.
                // the user can still access the permissions manually either through
                // the app privacy screen, or the system settings
                if (passive && !ruleFirstEvaluation) {
                    return;
                }

                // ask permission for our app, and on a successful grant, pass it to the action
                // otherwise, skip it like nothing happened.
                showPermissionDialog(accept -> {
                    if (!accept) {
                        return;
                    }

                    action.onFinish(this);
                });
            }

            return;
        }
        // there are some permissions missing
        else if (passive && !ruleFirstEvaluation && !hasRulePermission) {
            // this no-op guards the app from asking the user again and again
            return;
        }

        // Passive evaluations stop once the system has denied before. The user then has to trigger
        // an active evaluation.
        boolean nativeFirstEvaluation = !hasNativeAnswered();
        boolean hasNativePermission = hasNativePermission();

        // this no-op guards the app from asking the user again and again
        if (passive && !nativeFirstEvaluation && !hasNativePermission) {
            return;
        }

        // ask permission for our app, and on a successful grant, pass it to the action
        // otherwise, skip it like nothing happened.
        showPermissionDialog(accept -> {
            if (!accept) {
                return;
            }

            // Timed from the system request, not from the in-app dialog, so reading the dialog
            // does not count toward the threshold.
            long requestStartTime = System.currentTimeMillis();
            requestPermissions(permissions, granted -> {
                if (!granted) {
                    // A denial returned after 120 ms counts as too quick and leads to settings.
                    // One returned after 2000 ms is taken as the user's answer, and nothing more
                    // happens.
                    boolean requestFinishedTooQuick = System.currentTimeMillis() - requestStartTime < OPEN_SETTINGS_THRESHOLD_IN_MILLIS;
                    // A rationale for any permission means the system can still prompt, so
                    // settings are not opened.
                    boolean hasPermissionRationale = ListUtil.find(permissions, p -> source.shouldShowRequestPermissionRationale(p)) != null;

                    // only open the settings when the request finished too quickly
                    // and no rationale is available for any of the permissions
                    if (requestFinishedTooQuick && !hasPermissionRationale) {
                        ToastUtil.show(source.requireContext(), "Please manually enable the permission(s): " + rule.getPermissionsDescription(), Toast.LENGTH_SHORT);

                        // let's try open the settings ourselves
                        openSettings(source, settings -> {
                            if (!settings) {
                                return;
                            }

                            // evaluate and forward permission to listener
                            if (hasSystemPermission(context)) {
                                action.onFinish(this);
                            }
                        });
                    }
                } else {
                    action.onFinish(this);
                }
            });
        });
    }

    private void requestPermissions(List<String> permissions, Grant callback) {
        latestPermissionCallback = callback;
        requestLauncher.launch(permissions.toArray(new String[0]));
    }

    public void openSettings(AppPermissionSource source, Grant callback) {
        // The callback is stored before launching, so both the result path and the failure path
        // reach it.
        latestSettingsCallback = callback;

        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", source.requireContext().getPackageName(), null));

        try {
            settingsLauncher.launch(intent);
        } catch (Exception e) {
            // the settings could not be opened
            callback.onFinish(false);
        }
    }

    public AppPermissionDialog showPermissionDialog(Grant callback) {
        AppPermissionDialog dialog = rule.generatePermissionDialog(source.requireContext())
                .withListener(new AppPermissionDialog.Listener() {
                    @Override
                    public void onAccept(AppPermissionDialog dialog) {
                        // The answer is stored before the callback, so hasRuleAnswered is already
                        // true when the callback runs.
                        updateRulePermission(true);

                        callback.onFinish(true);
                    }

                    @Override
                    public void onDeny(AppPermissionDialog dialog) {
                        updateRulePermission(false);

                        callback.onFinish(false);
                    }
                });

        dialog.showSafe(source.getChildFragmentManager(), ruleTag);
        return dialog;
    }

    /**
     * Also false when the user never answered. Use hasRuleAnswered to tell the two apart.
     */
    public boolean hasRulePermission() {
        return PreferenceManager.getDefaultSharedPreferences(source.requireContext()).getBoolean(ruleTag, false);
    }

    public boolean hasRuleAnswered() {
        return PreferenceManager.getDefaultSharedPreferences(source.requireContext()).contains(ruleTag);
    }

    private void updateRulePermission(boolean permission) {
        // apply writes to disk in the background, but the new value is readable immediately.
        PreferenceManager.getDefaultSharedPreferences(source.requireContext()).edit().putBoolean(ruleTag, permission).apply();
    }

    public boolean hasNativePermission() {
        return PreferenceManager.getDefaultSharedPreferences(source.requireContext()).getBoolean(nativeTag, false);
    }

    public boolean hasNativeAnswered() {
        return PreferenceManager.getDefaultSharedPreferences(source.requireContext()).contains(nativeTag);
    }

    private void updateLastNativePermission(boolean granted) {
        PreferenceManager.getDefaultSharedPreferences(source.requireContext()).edit().putBoolean(nativeTag, granted).apply();
    }

    private boolean hasSystemPermission(Context context) {
        return rule.hasAllPermissions(context);
    }

    public boolean hasSystemPermission() {
        return hasSystemPermission(source.requireContext());
    }

    /**
     * True only when both the in-app consent and every system permission are granted.
     */
    public boolean hasAllPermissions() {
        return hasRulePermission() && hasSystemPermission();
    }

    public interface Grant {
        void onFinish(boolean granted);
    }

    public interface Action {
        void onFinish(AppPermissionsHelper helper);
    }
}
