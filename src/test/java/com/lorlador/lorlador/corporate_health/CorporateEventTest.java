/*
 * Drives the corporate event screen against ApiServer: a freshly signed-up user is appended to the
 * seeded corporate_employees as card ACME-0777, then CorporateEventActivity is launched and its
 * texts are read once the shared CorporateHealthManager has a cached event. Both tests lay out the
 * services RecyclerView by hand at 1080 by 1920 so it creates rows, click a row's onGoingService
 * view and use openedService to wait for an OnGoingServicesScreen with a view. The second test
 * rewrites the seeded corporate_events for its run and puts the original JSON back itself. Each
 * test calls signUpAsEmployee first, since the seed row is keyed by the new user's email.
 */
package com.lorlador.lorlador.corporate_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.corporate_health.screen.OnGoingServicesScreen;
import com.lorlador.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;

// Corporate event pass: an employee's event with its pass, then one of its services.
@RunWith(RobolectricTestRunner.class)
public class CorporateEventTest {

    // The seed's own employees (corporate.json), kept when the test user joins them.
    static final String EMPLOYEES = "{\"corporate_id\": 501, \"email\": \"employee@acme.example\", \"role\": \"EMPLOYEE\","
            + " \"card_number\": \"ACME-0001\", \"hash_id\": \"pass-acme-0001\", \"first_name\": \"Elena\", \"last_name\": \"Cruz\", \"gender\": \"female\"},"
            + " {\"corporate_id\": 501, \"email\": \"checker@acme.example\", \"role\": \"CHECKER\", \"card_number\": \"ACME-0100\","
            + " \"hash_id\": \"pass-acme-0100\", \"first_name\": \"Carlo\", \"last_name\": \"Diaz\", \"gender\": \"male\"}";

    /**
     * Checks the pass of the row signUpAsEmployee adds (ACME-0777, Ana Cruz), then the event's
     * first service and that service's first step.
     */
    @Test
    public void employeeSeesTheEventPassAndAService() {
        signUpAsEmployee();

        // The app went to the background before (its poll stopped); the screen's resume polls again at once.
        CorporateHealthManager.getSharedInstance().sendToBackground();
        // setup() takes the activity through create, start and resume, so the poll that the resume
        // starts is already under way when get() returns.
        CorporateEventActivity activity = Robolectric.buildActivity(CorporateEventActivity.class,
                CorporateEventActivity.getLaunchIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.getWindow().getDecorView();
        // The texts below are read only after the manager has cached an event; read earlier, they
        // would come from a screen still waiting for its data.
        AppTest.waitFor(() -> CorporateHealthManager.getSharedInstance().getCachedCorporateEvent() != null);
        // ACME-0777 is the card_number given to the new user, not to either seeded employee.
        assertEquals("Employee No. ACME-0777", ((TextView) root.findViewById(R.id.employeeNo)).getText().toString());
        String name = ((TextView) root.findViewById(R.id.name)).getText().toString();
        // The name is checked only at its ends, so any joining of first_name Ana and last_name
        // Cruz passes, while a field rendered as "null" fails; the text is the failure message.
        assertTrue(name, name.startsWith("Ana") && name.endsWith("Cruz") && !name.contains("null"));
        assertTrue(((TextView) root.findViewById(R.id.description)).getText().toString().startsWith("Annual Physical Exam"));

        RecyclerView services = root.findViewById(R.id.onGoingServiceRecycler);
        // A RecyclerView creates and binds its rows only during layout, so it is measured and laid
        // out at an exact 1080 by 1920 before getChildAt(0) can return a row.
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 1080, 1920);
        assertEquals("Vital Signs", ((TextView) services.getChildAt(0).findViewById(R.id.serviceType)).getText().toString());
        services.getChildAt(0).findViewById(R.id.onGoingService).performClick();
        Fragment ongoing = openedService(activity);
        // The service's steps are listed on its screen.
        RecyclerView steps = ongoing.getView().findViewById(R.id.onGoingServiceRecycler);
        // The step list fills after the fragment shows, so its first row is read only once one
        // exists.
        AppTest.waitFor(() -> steps.getChildCount() > 0);
        assertEquals("Temperature check", ((TextView) steps.getChildAt(0).findViewById(R.id.serviceType)).getText().toString());
    }

    // Tapping the event's second service opens that service, not the first one.
    @Test
    public void aTappedServiceShowsItsOwnTitle() {
        signUpAsEmployee();
        // The seed file is read from the test classpath and its corporate_events kept as a JSON
        // string, used both to build an edited copy and to restore the original.
        String seeded = JsonParser.parseReader(new InputStreamReader(CorporateEventTest.class
                .getResourceAsStream("/server-seed/corporate.json"))).getAsJsonObject().get("corporate_events").toString();
        JsonArray events = JsonParser.parseString(seeded).getAsJsonArray();
        // Only the second service (index 1) of the first event gets a detail, titled Fasting blood
        // sugar with an empty detail_list, so that description can show only if the second row's
        // service was opened.
        events.get(0).getAsJsonObject().getAsJsonArray("services").get(1).getAsJsonObject()
                .add("detail", JsonParser.parseString("{\"title\": \"Fasting blood sugar\", \"detail_list\": []}"));
        // The edited events replace the seed before the activity is built and asks for its event.
        ApiServer.shared().store().putSeed("corporate_events", events.toString());

        CorporateHealthManager.getSharedInstance().sendToBackground();
        CorporateEventActivity activity = Robolectric.buildActivity(CorporateEventActivity.class,
                CorporateEventActivity.getLaunchIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView services = activity.getWindow().getDecorView().findViewById(R.id.onGoingServiceRecycler);
        // Layout is redone on each check because the rows arrive after setup; the wait ends only
        // once a second row exists and its onGoingService view has a click listener, so the click
        // below is not lost.
        AppTest.waitFor(() -> {
            services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            services.layout(0, 0, 1080, 1920);
            return services.getChildCount() > 1 && services.getChildAt(1).findViewById(R.id.onGoingService).hasOnClickListeners();
        });
        services.getChildAt(1).findViewById(R.id.onGoingService).performClick();
        Fragment ongoing = openedService(activity);
        // The original events go back before the assertions, so the seed is restored even when one
        // of them fails.
        ApiServer.shared().store().putSeed("corporate_events", seeded);
        // Blood Test is the title the second row's service must carry; the first row's title in
        // the other test is Vital Signs.
        assertEquals("Blood Test", ((TextView) ongoing.getView().findViewById(R.id.onGoingService)).getText().toString());
        assertEquals("Fasting blood sugar", ((TextView) ongoing.getView().findViewById(R.id.onGoingServiceDesc)).getText().toString());
    }

    /** Signs up a new user and adds them to the seed's company as employee ACME-0777, Ana Cruz. */
    private static void signUpAsEmployee() {
        // The returned email keys the seed row below.
        String email = AppTest.signUp();
        // The user's row is appended after EMPLOYEES inside one JSON array; its hash_id is "pass-"
        // followed by the email, so it differs for each sign-up.
        ApiServer.shared().store().putSeed("corporate_employees", "[" + EMPLOYEES + ", {\"corporate_id\": 501, \"email\": \""
                + email + "\", \"role\": \"EMPLOYEE\", \"card_number\": \"ACME-0777\", \"hash_id\": \"pass-" + email
                + "\", \"first_name\": \"Ana\", \"last_name\": \"Cruz\", \"gender\": \"female\"}]");
    }

    /** Waits for the tapped service's screen to show, and gives it. */
    private static Fragment openedService(CorporateEventActivity activity) {
        // A one-element array lets the lambda hand out the found fragment, since captured locals
        // must be effectively final.
        Fragment[] ongoing = new Fragment[1];
        AppTest.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A fragment is taken only once its view exists, as the caller reads views from it
                // at once; the first match in getFragments order wins.
                if (fragment instanceof OnGoingServicesScreen && fragment.getView() != null) {
                    ongoing[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        // Holds the fragment the loop stored when the wait's condition returned true.
        return ongoing[0];
    }
}
