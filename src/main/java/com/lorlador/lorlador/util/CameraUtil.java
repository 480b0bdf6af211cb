package com.lorlador.lorlador.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.List;

/**
 * Helpers for choosing camera picture sizes and for checking which cameras the device has.
 */
public final class CameraUtil {

    /**
     * Obtains the closest supported picture size on the device to the provided width and height.
     *
     * @param camera The camera instance.
     * @param desWidth The desired width.
     * @param desHeight The desired height.
     * @return The selected supported picture size.
     */
    public static Camera.Size selectPictureSize(Camera camera, int desWidth, int desHeight) {
        // Stays null, and null is returned, when the camera reports no picture sizes.
        Camera.Size bestSize = null;
        int currentDelta = Integer.MAX_VALUE;

        List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();
        for (Camera.Size size : pictureSizes) {
            // The distance is the sum of the width and height differences. On a tie the earlier
            // size in the list wins. Example: for 1920x1080, a 2048x1536 size scores 584 and beats
            // 1280x720 at 1000.
            int newDelta = Math.abs(size.width - desWidth) + Math.abs(size.height - desHeight);
            if (newDelta < currentDelta) {
                currentDelta = newDelta;
                bestSize = size;
            }
        }

        return bestSize;
    }

    /**
     * Determines whether a device has a back camera.
     *
     * @param context The context.
     * @return Whether the device has a back camera.
     */
    public static boolean isBackCameraSupported(Context context) {
        // FEATURE_CAMERA is the back-facing camera feature.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Determines whether a device has a front camera.
     *
     * @param context The context.
     * @return Whether the device has a front camera.
     */
    public static boolean isFrontCameraSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    /**
     * Determines whether a device has a back or front camera.
     *
     * @param context The context.
     * @return Whether the device has a back or front camera.
     */
    public static boolean isAnyCameraSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
