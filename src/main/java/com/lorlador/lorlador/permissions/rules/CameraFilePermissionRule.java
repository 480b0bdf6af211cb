/*
 * Camera permission rule for taking photos. It requests CAMERA, fails early when no camera
 * hardware is present, and otherwise defers to the base evaluation. It also overrides the
 * per-permission grant check so that WRITE_EXTERNAL_STORAGE reads as held whatever the device
 * state. It has no description field, so its dialog text is fixed.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;
import com.lorlador.lorlador.util.CameraUtil;

public class CameraFilePermissionRule extends AppPermissionRule {

    /**
     * Same order as the capture rule: a missing camera returns false before the base evaluation
     * runs, and a toast appears only when bLightweight is false.
     */
    @Override
    public boolean onEvaluate(@NonNull Context context, boolean bLightweight) {
        if (!CameraUtil.isAnyCameraSupported(context)) {
            if (!bLightweight) {
                Toast.makeText(context, "No camera hardware detected.", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return super.onEvaluate(context, bLightweight);
    }

    @Override
    public String[] getPermissions() {
        return new String[] { Manifest.permission.CAMERA };
    }

    @Override
    protected boolean hasPermissionOn(@NonNull Context context, String permission) {
        // Write permission is always treated as granted.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return true;
        }
        // Every other permission, CAMERA included, is decided by the base check.
        return super.hasPermissionOn(context, permission);
    }

    @Override
    public String getPermissionsDescription() {
        return "Camera";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your camera, and create photos?")
                .withMessage("This will only be used if you decide take a picture and actively use this feature.")
                .withIcon(context, R.drawable.icon_permission_camera);
    }

}
