/*
 * Gathers the Android runtime permissions the app still lacks and asks the system for them. Each
 * request carries one of the request codes below, so the calling Activity can tell the answers
 * apart in its permission-result callback. Both location permissions go out as one batched
 * request, while storage and camera are each checked and requested on their own. When location has
 * been refused, showRequirePermissionsScreen offers a dialog that opens this app's page in system
 * settings and returns through startActivityForResult with ACTIVITY_RESULT_PERMISSIONS.
 */
package com.lorlador.lorlador.main.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionsChecker {

    /**
     * Request code given to startActivityForResult when the settings page opens, so its answer
     * comes back through onActivityResult rather than the permission-result callback.
     */
    public static final int ACTIVITY_RESULT_PERMISSIONS = 1;

    /**
     * Request code for the batched location request sent by requestAllPermissions.
     */
    public static final int PERMISSIONS_REQUEST_ALL = 2;

    public static final int REQUEST_EXTERNAL_STORAGE = 3;

    public static final int REQUEST_CAMERA = 4;

    /**
     * Adds coarse location and then fine location, each only if LocationHelper reports it is not
     * permitted. An empty list means nothing is missing; if both are missing the result is
     * [COARSE, FINE].
     */
    protected static List<String> getBlockedPermissions(Activity activity) {
        List<String> permissions = new ArrayList<>();
        if (!LocationHelper.isNetworkPermitted(activity)) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!LocationHelper.isGPSPermitted(activity)) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return permissions;
    }

    public static void requestAllPermissions(Activity activity) {
        List<String> reqPermissions = getBlockedPermissions(activity);
        // Returns early when nothing is missing, so the system is never asked with an empty
        // permission array.
        if (reqPermissions.isEmpty()) {
            return;
        }
        // requestPermissions takes an array, so the list is copied into one of the same size.
        String[] permissions = new String[reqPermissions.size()];
        reqPermissions.toArray(permissions);
        ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_ALL);
    }

    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> reqPermissions = new ArrayList<>();
        reqPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] permissions = new String[reqPermissions.size()];
        reqPermissions.toArray(permissions);
        // Asks only when the permission is not granted, and the answer arrives tagged
        // REQUEST_EXTERNAL_STORAGE.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_EXTERNAL_STORAGE);
        }
    }

    public static void verifyCameraPermission(Activity activity){
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        List<String> reqPermissions = new ArrayList<>();
        reqPermissions.add(Manifest.permission.CAMERA);
        String[] permissions = new String[reqPermissions.size()];
        reqPermissions.toArray(permissions);
        // As with storage, the system is asked only when the camera is not granted, and the answer
        // comes back tagged REQUEST_CAMERA.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CAMERA);
        }
    }

    /**
     * Shows a two-button dialog in which only the positive SETTINGS button does anything. A
     * FragmentActivity is required because the dialog is shown through its support
     * FragmentManager.
     */
    public static void showRequirePermissionsScreen(final FragmentActivity activity) {
        final String msg = activity.getString(R.string.app_name) +
                " needs Location permissions to be enabled in settings to work.";
        AppAlertDialog.newInstance(true)
                .setTitle("Permissions Required")
                .setMessage(msg)
                .setListener(new AppDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI names this app, so settings opens this app's own
                            // details page.
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivityForResult(intent, ACTIVITY_RESULT_PERMISSIONS);
                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .setPositiveButton("SETTINGS")
                .setNegativeButton("Cancel")
                .showSafe(activity.getSupportFragmentManager(), msg);
    }
}
