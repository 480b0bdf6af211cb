/*
 * Runs the app's update check end to end: each case seeds the server's Android version record,
 * launches the sign-in activity and looks for the update dialog that the check may add under a
 * fixed tag. Both tests log out first so the sign-in screen runs its check. Afterward they reseed
 * the shared server store to 1.0.0 so later tests find nothing newer. Asserting the dialog's
 * cancelability tells an optional offer from a forced one.
 */
package com.lorlador.lorlador.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The update check on the sign-in screens' resume: GetVersionRequest to the server, UpdateHelper decides.
@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {

    /**
     * Returns the dialog found under the tag, or null when none appeared within about two seconds;
     * the activity is finished before returning, so each call starts from a freshly built one.
     */
    private DialogFragment check(String latest, String min) {
        ApiServer.shared().store().putSeed("app_versions",
                "{\"android\": {\"latest_version\": \"" + latest + "\", \"min_version\": \"" + min + "\"}}");
        OOBEActivity oobe = Robolectric.buildActivity(OOBEActivity.class).setup().get();
        // Polls by idling the main looper, since the server's answer arrives asynchronously; the
        // loop stops early once the dialog is attached.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.yield()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (oobe.getSupportFragmentManager().findFragmentByTag("UpdateHelperDialog") != null) {
                break;
            }
        }
        DialogFragment dialog = (DialogFragment) oobe.getSupportFragmentManager().findFragmentByTag("UpdateHelperDialog");
        oobe.finish();
        return dialog;
    }

    @Test
    public void aNewerVersionIsOfferedForcedOrOnceAndTheSameVersionIsNot() {
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            AccountManager.getSharedInstance().logoutUser();
        }
        assertNull(check("2.0.0", "1.0.0")); // the app's own version (manifest versionName 2.0.0)
        DialogFragment optional = check("2.1.0", "2.0.0");
        assertTrue(optional.isCancelable());
        assertNull(check("2.1.0", "2.0.0")); // "Maybe Later": not again within 12 hours for that version
        // A minimum equal to the latest version, both above the app's 2.0.0, makes the offer
        // forced, so the dialog cannot be dismissed; 2.2.0 also differs from the 2.1.0 that was
        // postponed.
        assertFalse(check("2.2.0", "2.2.0").isCancelable());
        // Resets the seed so that tests sharing the server see no update offered.
        ApiServer.shared().store().putSeed("app_versions",
                "{\"android\": {\"latest_version\": \"1.0.0\", \"min_version\": \"1.0.0\"}}");
    }

    @Test
    public void aVersionWithATextPartIsOfferedWithoutACrash() {
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            AccountManager.getSharedInstance().logoutUser();
        }
        // Only presence is checked: the suffixed version must be compared without throwing and
        // still lead to an offer over 2.0.0.
        assertNotNull(check("2.0.1-beta", "1.0.0"));
        ApiServer.shared().store().putSeed("app_versions",
                "{\"android\": {\"latest_version\": \"1.0.0\", \"min_version\": \"1.0.0\"}}");
    }
}
