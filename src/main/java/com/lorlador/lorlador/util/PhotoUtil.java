/*
 * Starts the camera app to capture a photo into a new content URI and returns that URI. The caller
 * can read the image when the result arrives, or delete it with cleanUp. A null return means no
 * capture started, and the failure was already shown to the user and logged.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

public final class PhotoUtil {
    public static Uri generateUri(Context context) {
        File file = ImageFilePath.getDefaultCamera(String.valueOf(System.currentTimeMillis()));
        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.lorlador.lorlador.provider", file);
    }

    public static Uri takeCameraPhoto(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getActivity() == null) {
            return null;
        }

        try {
            // Replaces the process-wide VM policy with one that has no checks enabled, so any VM
            // policy set earlier stops applying.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            // Failing to reset the VM policy is ignored.
        }

        Uri imageUri = generateUri(fragment.requireActivity());

        Exception cameraEx = null;

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            cameraEx = e;
        }

        // Any exception from starting the camera ends here, for example when no activity handles
        // ACTION_IMAGE_CAPTURE.
        if (cameraEx != null) {
            ToastUtil.show(fragment.getActivity(), "Unable to take photos.", Toast.LENGTH_LONG);
            CrashUtils.logException(cameraEx, "Camera issue: " + imageUri);
            return null;
        } else {
            return imageUri;
        }
    }

    public static void cleanUp(Context context, @Nullable Uri uri) {
        if (uri != null) {
            try {
                context.getContentResolver().delete(uri, null, null);
            } catch (Exception e) {
                CrashUtils.logException(e, "Unable to delete file");
            }
        }
    }
}
