/*
 * Permission rule for live video calls that covers RECORD_AUDIO and CAMERA together. The consent
 * dialog uses a feature-specific message. Unlike the other two camera rules in this package, its
 * evaluation returns true as soon as a camera is found and never calls the base evaluation. Only
 * the hardware check decides the outcome.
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

public class CameraRecordAudioPermissionRule extends AppPermissionRule {

    /**
     * Default dialog message, used unless a factory or withDescription replaces it.
     */
    private String description = "This will only be used if you decide to use the feature.";

    /**
     * Presets the message and the tag suffix for an ongoing consult. The cast narrows
     * withTagSuffix's result back to this class.
     */
    public static CameraRecordAudioPermissionRule forConsultOngoing() {
        return (CameraRecordAudioPermissionRule) new CameraRecordAudioPermissionRule()
                .withDescription("This allows for you to have speak to and have face-to-face conversations with our Doctor.")
                .withTagSuffix("ConsultOngoing");
    }

    public CameraRecordAudioPermissionRule withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * With no camera it returns false, showing a toast only when not lightweight.
     */
    @Override
    public boolean onEvaluate(@NonNull Context context, boolean bLightweight) {
        if (!CameraUtil.isAnyCameraSupported(context)) {
            if (!bLightweight) {
                Toast.makeText(context, "No camera hardware detected.", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        // Reached only with a camera present. The base onEvaluate is not called on this path.
        return true;
    }

    @Override
    public String[] getPermissions() {
        // RECORD_AUDIO is listed before CAMERA, while the description string names them in the
        // opposite order.
        return new String[] {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };
    }

    @Override
    public String getPermissionsDescription() {
        return "Camera, Record Audio";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your camera and microphone?")
                .withMessage(description)
                .withIcon(context, R.drawable.icon_permission_camera);
    }

}
