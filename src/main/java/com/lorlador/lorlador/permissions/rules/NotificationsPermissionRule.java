/*
 * Notification permission rule whose request list depends on the OS level: POST_NOTIFICATIONS on
 * Android 13 (API 33) and later, nothing on earlier versions. It shows a fixed dialog and records
 * a grant in analytics after base handling.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;

public class NotificationsPermissionRule extends AppPermissionRule {

    @Override
    public String[] getPermissions() {
        // POST_NOTIFICATIONS exists only from TIRAMISU (API 33). Older devices get a zero-length
        // array rather than a permission name the platform does not define.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[] { Manifest.permission.POST_NOTIFICATIONS };
        } else {
            return new String[0];
        }
    }

    @Override
    public String getPermissionsDescription() {
        return "Notifications";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to post Notifications?")
                .withMessage("You can turn them off later via notification settings.")
                .withIcon(context, R.drawable.icon_permission_phone);
    }

    /**
     * The base handler runs before tracking. If it throws, the analytics call is skipped.
     */
    @Override
    public void onPermissionGranted(String permission) {
        super.onPermissionGranted(permission);

        // Track that the push notification permissions was granted.
        LorladorAnalytics.getSharedInstance().trackAllowPushNotifAccess();
    }

}
