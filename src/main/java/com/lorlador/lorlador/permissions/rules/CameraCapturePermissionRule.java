/*
 * Defines the camera permission rule for capture features. It asks only for CAMERA and fails
 * evaluation on devices where CameraUtil reports no camera. Otherwise it hands evaluation to the
 * base class. The consent dialog takes its message from a description field that static factories
 * preset per feature along with a tag suffix. That field is read only when
 * generatePermissionDialog runs, so any withDescription call must happen before the dialog is
 * built.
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

public class CameraCapturePermissionRule extends AppPermissionRule {

    /**
     * Default dialog message. It is kept when an instance is created directly rather than through
     * a factory.
     */
    private String description =  "This will only be used if you decide to use the feature.";

    /**
     * The cast brings the value returned by withTagSuffix back to this class's type.
     * withDescription already returns this class, so it can come first in the chain.
     */
    public static CameraCapturePermissionRule forPaymentCard() {
        return (CameraCapturePermissionRule) new CameraCapturePermissionRule()
                .withDescription("This will only be used if you decide to use the Card Scanning feature.")
                .withTagSuffix("PaymentCard");
    }

    public static CameraCapturePermissionRule forCorpCheckerScan() {
        return (CameraCapturePermissionRule) new CameraCapturePermissionRule()
                .withDescription("This will only be used if you decide to use the Id Scanning feature.")
                .withTagSuffix("CorpCheckerScan");
    }

    public static CameraCapturePermissionRule forCorpCard() {
        return (CameraCapturePermissionRule) new CameraCapturePermissionRule()
                .withDescription("This is feature required link your account to a Company.")
                .withTagSuffix("CorpCard");
    }

    /**
     * Replaces the dialog message and returns the same instance for chaining. A null argument is
     * stored as given.
     */
    public CameraCapturePermissionRule withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * The hardware check runs before the base evaluation, so the base check is reached only when a
     * camera exists. In lightweight mode the failure is silent and no toast appears.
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
    public String getPermissionsDescription() {
        return "Camera";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your camera?")
                .withMessage(description)
                .withIcon(context, R.drawable.icon_permission_camera);
    }

}
