/*
 * Storage permission rule for downloads that requests READ_EXTERNAL_STORAGE only below Android 13
 * (API 33). Its grant check reports read storage as held on API 33 and above and write storage as
 * held on every version. Every other permission goes to the base class. One factory tags an
 * instance for medical downloads, and the dialog text is fixed.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;

public class ReadWriteFilePermissionRule extends AppPermissionRule {

    /**
     * Sets only the tag suffix, since this class has no description to preset. The cast narrows
     * withTagSuffix's result back to this class.
     */
    public static ReadWriteFilePermissionRule forMedicalDownload() {
        return (ReadWriteFilePermissionRule) new ReadWriteFilePermissionRule()
                .withTagSuffix("MedicalDownload");
    }

    /**
     * Uses the same split as the read-only rule: nothing is requested on API 33 and above, and
     * read storage is requested below it.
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

        // Write permission is always treated as granted.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return true;
        }
        // Reached below API 33 for read storage, and for any permission other than the two storage
        // ones.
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
                .withMessage("This will only be used if you download files and actively use this feature.")
                .withIcon(context, R.drawable.icon_permission_gallery);
    }

}
