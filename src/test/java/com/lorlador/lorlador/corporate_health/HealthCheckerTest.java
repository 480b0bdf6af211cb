/*
 * Makes a new user a CHECKER of the seeded company, loads its work details through
 * CorporateManager, turns location tracking on and feeds simulated GPS fixes to the platform
 * LocationManager that AppTest.locationOn returns. The first fix must reach both the manager's
 * employee position and a tracked_positions record on ApiServer before MainActivity opens the
 * health checker from its menu screen. HealthCheckerActivity is built from the intent MainActivity
 * started; then the main looper's clock moves on, a farther fix is sent, and the same map label
 * must change from the IN text to the OUT text.
 */
package com.lorlador.lorlador.corporate_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Predicate;

// Health checker: the checker's card and the office perimeter with the tracked position, IN then OUT.
@RunWith(RobolectricTestRunner.class)
public class HealthCheckerTest {

    /**
     * Sends one GPS fix at the given latitude with a fixed longitude of 121.0244, timestamped now,
     * so across the test's two calls only latitude changes the distance from the office.
     */
    private static void fix(android.location.LocationManager platform, double latitude) {
        AppTest.waitFor(() -> true);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(121.0244);
        fix.setTime(System.currentTimeMillis());
        // The shadow delivers the fix to the listeners registered on this LocationManager.
        shadowOf(platform).simulateLocation(fix);
    }

    @Test
    public void checkerSeesTheTrackedPositionInThenOutOfTheOffice() {
        String email = AppTest.signUp();
        // The new user joins company 501 as CHECKER with card ACME-0888, appended after the seed's
        // own employees.
        ApiServer.shared().store().putSeed("corporate_employees", "[" + CorporateEventTest.EMPLOYEES + ", {\"corporate_id\": 501, \"email\": \""
                + email + "\", \"role\": \"CHECKER\", \"card_number\": \"ACME-0888\", \"hash_id\": \"pass-" + email + "\"}]");
        Application app = RuntimeEnvironment.getApplication();
        android.location.LocationManager platform = AppTest.locationOn();
        CorporateManager corporate = CorporateManager.getSharedInstance();
        // Stays null until the callback runs, so null means no answer yet and false a failed
        // reload; the test waits for an answer but does not check its value.
        Boolean[] loaded = new Boolean[1];
        corporate.reloadWorkDetails((ok, message) -> loaded[0] = ok);
        AppTest.waitFor(() -> loaded[0] != null);
        // The preference is set before the restart, so the restart sees tracking enabled.
        corporate.setPrefsTrackingLocation(true);
        corporate.restartLocationTracking(app);
        fix(platform, 14.5550);          // 35 m from the office's centre, inside its 200 m
        // The position is set once the fix has gone through tracking; only then is the server
        // record looked for.
        AppTest.waitFor(() -> corporate.getEmployeePosition() != null);
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        // The record's JSON must hold the user id followed by a comma, so user 12 does not match a
        // record of user 123, and latitude 14.555, since the double 14.5550 prints without its
        // trailing zero.
        assertFalse(ApiServer.shared().store().find("tracked_positions", (Predicate) r -> r.toString().contains("\"user_id\":" + userId + ",") && r.toString().contains("\"latitude\":14.555,")).isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) { }   // what the dashboard opened by itself
        ((MenuScreen) main.getSupportFragmentManager().findFragmentById(main.getMainContainerId())).onHealthCheckingOpened();
        // After the drain above, the next started intent is the one from onHealthCheckingOpened.
        Intent launched = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthCheckerActivity.class.getName(), launched.getComponent().getClassName());
        HealthCheckerActivity checker = Robolectric.buildActivity(HealthCheckerActivity.class, launched).setup().get();
        AppTest.waitFor(() -> true);
        assertEquals("Ana Cruz", ((TextView) checker.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Acme Tower", ((TextView) checker.findViewById(R.id.txtCompanyName)).getText().toString());
        // With the 14.555 fix the label shows the IN string.
        assertEquals(checker.getString(R.string.corp_checker_in), ((TextView) checker.findViewById(R.id.mapLabel)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));   // the next poll, 600 m away
        fix(platform, 14.5601);
        // Only the second fix, 14.5601, is above 14.56, so this waits until it has replaced the
        // first in the manager.
        AppTest.waitFor(() -> corporate.getEmployeePosition().getLatitude() > 14.56);
        // The same view of the same activity now shows the OUT string, with no rebuild in between.
        assertEquals(checker.getString(R.string.corp_checker_out), ((TextView) checker.findViewById(R.id.mapLabel)).getText().toString());
    }
}
