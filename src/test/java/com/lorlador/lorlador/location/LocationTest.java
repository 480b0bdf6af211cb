/*
 * Exercises the app's shared LocationManager under Robolectric in three scenarios. The first gets
 * the platform location service from AppTest.locationOn and registers a Subscriber on the
 * manager's event bus. It then starts fetchCurrentLocation with a callback, feeds a GPS fix into
 * the shadowed platform service, and waits until both the callback and the bus have seen that fix.
 * The second turns location off and checks that the dialog from evaluateLocationEnabled, tagged
 * location_off, starts the system location settings instead of running the given action. The third
 * drives LocationRequestActivity through agreement and the permission dialog, then advances the
 * main looper ten seconds and checks that the progress dialog is dismissed.
 */
package com.lorlador.lorlador.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.login.LoginActivity;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.zen_location.LocationRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// The current location: a platform fix (through the SmartLocation stand-in) is posted as LocationUpdated;
// with location off, a dialog leads to Settings; with no fix in time, the city request drops its spinner.
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /** Subscriber of the manager's bus (EventBus calls onEvent by name on public classes). */
    public static class Subscriber {
        /**
         * Null until an event arrives; the first test's wait treats a non-null value as proof that
         * the bus delivered the update.
         */
        public Location posted;

        /**
         * Must stay public, keep this name and take one LocationUpdated parameter for the bus to
         * find it; otherwise posted stays null and the first test cannot see the post.
         */
        public void onEvent(LocationManager.LocationUpdated event) {
            posted = event.location;
        }
    }

    @Test
    public void platformFixIsPostedAsLocationUpdated() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow of this same platform service is where the fix is injected later, so the
        // returned instance is kept.
        android.location.LocationManager platform = AppTest.locationOn();
        LocationManager manager = LocationManager.getSharedInstance();
        Subscriber subscriber = new Subscriber();
        // Registered before the fetch so the post caused by the fix is not missed, and
        // unregistered at the end because the manager is one shared instance used by other tests.
        manager.getEventBus().register(subscriber);
        // A one-element array lets the anonymous callback write the result back, since inner
        // classes may only capture effectively final locals.
        Location[] retrieved = new Location[1];
        // The fetch must report true before any fix exists; the timeout callback is empty because
        // only a retrieved fix is expected here.
        assertTrue(manager.fetchCurrentLocation(app, new LocationManager.LocationCallback() {
            @Override
            public void onLocationRetrieved(Location location) {
                retrieved[0] = location;
            }

            @Override
            public void onLocationTimeout(Location location) {
            }
        }));
        // The fix carries the current time, and its latitude and longitude are the values the
        // asserts compare within 1e-6.
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(14.5547);
        fix.setLongitude(121.0244);
        fix.setTime(System.currentTimeMillis());
        shadowOf(platform).simulateLocation(fix);
        // Both conditions are needed because the callback and the bus post may land at different
        // moments, and the asserts read from the subscriber and from the manager.
        AppTest.waitFor(() -> retrieved[0] != null && subscriber.posted != null);
        manager.getEventBus().unregister(subscriber);
        assertEquals(14.5547, subscriber.posted.getLatitude(), 1e-6);
        // Checks that the manager's last known location was also taken from this fix, via its
        // longitude 121.0244.
        assertEquals(121.0244, manager.getLastKnownLocation().getLongitude(), 1e-6);
    }

    @Test
    public void locationOffShowsTheDialogLeadingToSettings() {
        Application app = RuntimeEnvironment.getApplication();
        android.location.LocationManager platform = app.getSystemService(android.location.LocationManager.class);
        // Location is turned off before the activity is built, so evaluateLocationEnabled meets a
        // disabled provider and shows its dialog.
        shadowOf(platform).setLocationEnabled(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        boolean[] ran = new boolean[1];
        // The runnable only records whether the continuation ran; with location off it must still
        // not have run after the positive button is pressed.
        LocationManager.getSharedInstance().evaluateLocationEnabled(activity, activity.getSupportFragmentManager(),
                "location_off", () -> ran[0] = true);
        // The dialog fragment is committed asynchronously, so the test waits for its tag to
        // resolve before casting it.
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("location_off") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("location_off");
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting on a condition that is already true lets the work queued by the click run before
        // the checks.
        AppTest.waitFor(() -> true);
        assertFalse(ran[0]);
        // The positive button is expected to start an intent with the system location settings
        // action, which the shadow records as the next started activity.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void noFixInTimeLeavesTheCityRequestUsable() {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.locationOn();
        // visible() attaches the window so taps and dialogs behave as on screen; the intent comes
        // from the activity's own launch method.
        FragmentActivity activity = Robolectric.buildActivity(LocationRequestActivity.class, LocationRequestActivity.getLaunchIntent(app)).setup().visible().get();
        AppTest.tap(activity.findViewById(R.id.btnAgree));
        // The permission dialog is a child of the fragment in fragmentContainer, so it is looked
        // up in that fragment's child manager rather than the activity's.
        FragmentManager children = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getChildFragmentManager();
        AppTest.waitFor(() -> children.getFragments().stream().anyMatch(f -> f instanceof AppPermissionDialog));
        // findFirst().get() would throw if no AppPermissionDialog existed, but the wait above
        // ensures one is there.
        children.getFragments().stream().filter(f -> f instanceof AppPermissionDialog).findFirst().get()
                .requireView().findViewById(R.id.acceptButton).performClick();
        // getLatestDialog returns the most recently shown dialog, taken here to be the spinner
        // shown after accepting.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // No fix arrives in the 10 s the lookup waits, and none is known: the spinner goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The spinner was captured before the clock moved, so this checks that the same dialog was
        // dismissed.
        assertFalse(spinner.isShowing());
    }
}
