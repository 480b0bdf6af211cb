package com.lorlador.lorlador.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rule for {@link AppPermissionsHelper}, provides the various permissions,
 * description, and behavior.
 */
public abstract class AppPermissionRule {
    public String tagSuffix;

    public String getTagSuffix() {
        return tagSuffix;
    }

    public AppPermissionRule withTagSuffix(String suffix) {
        tagSuffix = suffix;
        return this;
    }

    /**
     * Builds the class name, an optional suffix, then each permission, joined by "|". Example:
     * "a.CamRule|front|android.permission.CAMERA". The helper uses this as its preference key, so
     * changing the suffix or the permission list loses stored answers.
     */
    public String generateTag() {
        String tag = getClass().getName();

        if (!TextUtils.isEmpty(getTagSuffix())) {
            tag = String.format("%s|%s", tag, getTagSuffix());
        }

        String[] permissions = getPermissions();
        if (permissions != null && permissions.length > 0) {
            // allocate the size first, plus one of the added class
            List<String> paths = new ArrayList<>(permissions.length + 1);

            paths.add(0, tag);
            paths.addAll(Arrays.asList(permissions));

            tag = TextUtils.join("|", paths);
        }

        return tag;
    }

    /**
     * A null or empty permission array means the rule needs no system permission.
     */
    public boolean isRequired() {
        String[] permissions = getPermissions();
        return permissions != null && permissions.length > 0;
    }

    /**
     * Override if you have external rules for evaluating this permission, invoked when
     * the permission is evaluated.
     *
     * @param context the context
     * @param passive whether the evaluation is made passive
     */
    public boolean onEvaluate(Context context, boolean passive) {
        // Returning false makes the helper stop the evaluation without calling its action.
        return true;
    }

    /**
     * Override if there's something you need to work out when a permission is granted, such as
     * enabling related feature, etc.
     *
     * @param permission the permission
     */
    public void onPermissionGranted(String permission) {

    }

    protected boolean hasPermissionOn(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasAllPermissions(Context context) {
        // Requires getPermissions to be non-null, because Arrays.asList throws on a null array.
        return !ListUtil.any(Arrays.asList(getPermissions()), p -> !hasPermissionOn(context, p));
    }

    public List<String> listDeniedPermissions(Context context) {
        return ListUtil.findAll(Arrays.asList(getPermissions()), a -> !hasPermissionOn(context, a));
    }

    /**
     * May be null or empty for generateTag and isRequired, but never null for hasAllPermissions or
     * listDeniedPermissions.
     */
    public abstract String[] getPermissions();

    public abstract String getPermissionsDescription();

    public abstract AppPermissionDialog generatePermissionDialog(Context context);
}
