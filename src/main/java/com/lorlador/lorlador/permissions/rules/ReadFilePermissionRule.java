/*
 * File-read permission rule for uploads. Below Android 13 it requests READ_EXTERNAL_STORAGE. From
 * API 33 on it requests nothing and reports that permission as held. The two overrides use the
 * same version cut, so on newer devices a check for the storage permission passes without any
 * request.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;

public class ReadFilePermissionRule extends AppPermissionRule {

    /**
     * Empty on API 33 and above. The matching branch in hasPermissionOn keeps a check of
     * READ_EXTERNAL_STORAGE from failing there.
     */
    @Override
    public String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[0];
        } else {
            return new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };
        }
    }

    @Override
    protected boolean hasPermissionOn(@NonNull Context context, String permission) {
        // From Android 13 (API 33) onwards, there is no longer a need for read permission, granular media access.
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        // Below API 33, or for any other permission, the base check decides.
        return super.hasPermissionOn(context, permission);
    }

    @Override
    public String getPermissionsDescription() {
        return "Read External Storage";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your files?")
                .withMessage("This will only be used if you decide to upload an image or file and actively use this feature.")
                .withIcon(context, R.drawable.icon_permission_gallery);
    }

}
