/*
 * Microphone permission rule that requests RECORD_AUDIO with a dialog message set per feature. Its
 * evaluation always returns true without calling the base evaluation, so neither a hardware check
 * nor the base check gates it.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;

public class RecordAudioPermissionRule extends AppPermissionRule {

    /**
     * Default dialog message, replaced by the factory or by withDescription.
     */
    private String description = "This will only be used if you decide to use the feature.";

    /**
     * Presets the message and tag suffix for an ongoing service call. The cast narrows
     * withTagSuffix's result to this class.
     */
    public static RecordAudioPermissionRule forServiceOngoing() {
        return (RecordAudioPermissionRule) new RecordAudioPermissionRule()
                .withDescription("Audio access allows you to call and called by your provider.")
                .withTagSuffix("ServiceOngoing");
    }

    /**
     * Overwrites the message and returns this instance for chaining. Null is stored unchanged.
     */
    public RecordAudioPermissionRule withDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String[] getPermissions() {
        return new String[] { Manifest.permission.RECORD_AUDIO };
    }

    @Override
    public String getPermissionsDescription() {
        return "Record Audio";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your audio?")
                .withMessage(description)
                .withIcon(context, R.drawable.icon_permission_mic);
    }

    /**
     * Returns true unconditionally: neither the context nor the lightweight flag is read, and the
     * base onEvaluate is never called.
     */
    @Override
    public boolean onEvaluate(@NonNull Context context, boolean bLightweight) {
        return true;
    }

}
