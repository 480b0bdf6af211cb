/*
 * Checks the camera permission flow started from the settings screen's photo picker. takePhoto
 * drives the taps up to the rationale dialog and returns it. The test then accepts the rationale,
 * answers the recorded system request with a denial by hand, and expects a toast and an
 * app-details Settings intent. The order matters: the rationale is shown while no system request
 * exists, and the request only appears after Accept.
 */
package com.lorlador.lorlador.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

// Permission rationale: the rule's dialog comes before the system prompt; a permission denied for good
// leads to the app's page in Settings.
@RunWith(RobolectricTestRunner.class)
public class AppPermissionTest {

    /** On the settings screen the user taps Edit, the photo, then the picker's first item (the camera); the permission rationale it shows. */
    public static AppPermissionDialog takePhoto(SettingsActivity activity) {
        // The fragment is taken before the taps because the picker and the rationale are looked up
        // in its child manager, not in the activity's manager.
        Fragment screen = activity.getSupportFragmentManager().getFragments().get(0);
        activity.findViewById(R.id.edit).performClick();
        activity.findViewById(R.id.setting_camera).performClick();
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("PhotoPickerHelper.Dialog") != null);
        DialogFragment picker = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("PhotoPickerHelper.Dialog");
        // Item 0 of the picker's list is the camera choice; tapping it is what leads to the
        // rationale.
        shadowOf((AlertDialog) picker.requireDialog()).clickOnItem(0);
        // The rationale is found by type rather than by tag, and the first matching child fragment
        // is returned.
        AppTest.waitFor(() -> screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppPermissionDialog));
        return (AppPermissionDialog) screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppPermissionDialog).findFirst().get();
    }

    @Test
    public void cameraRationaleThenSystemPromptThenSettingsWhenDeniedForGood() {
        AppTest.signUp();
        // The package manager is set to report a camera before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppPermissionDialog rationale = takePhoto(activity);
        assertEquals("Allow lorlador to access your camera, and create photos?",
                ((TextView) rationale.requireView().findViewById(R.id.titleView)).getText().toString());
        ShadowActivity shadow = shadowOf(activity);
        // Null here shows that nothing reached the system while the rationale was still open.
        assertNull(shadow.getLastRequestedPermission());
        rationale.requireView().findViewById(R.id.acceptButton).performClick();
        // Tapping Accept is what makes the activity file the system request, so the test waits for
        // a request to be recorded.
        AppTest.waitFor(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the denial is passed back by hand.
        // The request's own code and permission list are echoed so the activity matches the result
        // to its request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        AppTest.waitFor(() -> true);
        assertEquals("Please manually enable the permission(s): Camera", ShadowToast.getTextOfLatestToast());
        // The Settings intent was started for a result, so it is read from the for-result queue
        // rather than the plain started-activity queue.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());
    }
}
