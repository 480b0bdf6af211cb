/*
 * Walks a checker through three activities, each built from the intent the one before it started:
 * ScanManualInputActivity takes an ID number, RecordTemperatureActivity takes a reading and
 * TemperatureCheckResultActivity shows it. signUpAsChecker must run first, since it makes the new
 * user a CHECKER of company 501 and waits for CorporateManager to reload work details. The ID
 * typed is ACME-0001, the card_number of the employee row in CorporateEventTest.EMPLOYEES. The
 * second test recreates the record and result activities after setup, as a configuration change
 * would, before using them.
 */
package com.lorlador.lorlador.corporate_health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Temperature check: a checker types an employee's ID, records a temperature, sees its level's message.
@RunWith(RobolectricTestRunner.class)
public class TemperatureCheckTest {

    /** A new user who is a checker of the seeded company, with its work detail loaded. */
    private static void signUpAsChecker() {
        String email = AppTest.signUp();
        // Same row shape as in CorporateEventTest, with role CHECKER and card ACME-0888 instead.
        ApiServer.shared().store().putSeed("corporate_employees", "[" + CorporateEventTest.EMPLOYEES + ", {\"corporate_id\": 501, \"email\": \""
                + email + "\", \"role\": \"CHECKER\", \"card_number\": \"ACME-0888\", \"hash_id\": \"pass-" + email
                + "\", \"first_name\": \"Ana\", \"last_name\": \"Cruz\", \"gender\": \"female\"}]");
        // Null until the callback answers; waiting on non-null ends on success or failure alike,
        // which is not told apart here.
        Boolean[] loaded = new Boolean[1];
        CorporateManager.getSharedInstance().reloadWorkDetails((ok, m) -> loaded[0] = ok);
        AppTest.waitFor(() -> loaded[0] != null);
    }

    @Test
    public void checkerRecordsAHighTemperature() {
        signUpAsChecker();

        // Built with no intent extras; the ID comes from the text field alone.
        Activity scan = Robolectric.buildActivity(ScanManualInputActivity.class).setup().get();
        ((EditText) scan.findViewById(R.id.etIDNumber)).setText("ACME-0001");
        scan.findViewById(R.id.btnSubmit).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        AppTest.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent record = shadowOf(scan).getNextStartedActivity();
        // The same intent then builds the reading screen, so any extras the scan screen put in
        // reach it.
        assertEquals(RecordTemperatureActivity.class.getName(), record.getComponent().getClassName());

        Activity temperature = Robolectric.buildActivity(RecordTemperatureActivity.class, record).setup().get();
        ((EditText) temperature.findViewById(R.id.etTemp)).setText("38.6");
        // The reading is typed as the string 38.6; the result screen must show it back with a °C
        // suffix.
        temperature.findViewById(R.id.btnSubmit).performClick();
        AppTest.waitFor(() -> shadowOf(temperature).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the queued intent that the peek left in place.
        Activity result = Robolectric.buildActivity(TemperatureCheckResultActivity.class,
                shadowOf(temperature).getNextStartedActivity()).setup().get();
        assertEquals("38.6°C", ((TextView) result.findViewById(R.id.txtTemp)).getText().toString());
        // The whole message is compared, so any change of its wording fails this check.
        assertEquals("High temperature. The employee may not enter and should see a doctor.",
                ((TextView) result.findViewById(R.id.txtAction)).getText().toString());
    }

    // Turning the device rebuilds both screens; the employee and the reading stay.
    @Test
    public void checkerRecordsATemperatureAcrossATurnOfTheDevice() {
        signUpAsChecker();

        Activity scan = Robolectric.buildActivity(ScanManualInputActivity.class).setup().get();
        ((EditText) scan.findViewById(R.id.etIDNumber)).setText("ACME-0001");
        scan.findViewById(R.id.btnSubmit).performClick();
        AppTest.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);

        // recreate() destroys the set-up activity and builds a new one from the same intent; get()
        // returns the new instance, whose field and button are used below.
        ActivityController<RecordTemperatureActivity> record = Robolectric.buildActivity(RecordTemperatureActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().recreate();
        Activity temperature = record.get();
        ((EditText) temperature.findViewById(R.id.etTemp)).setText("38.6");
        temperature.findViewById(R.id.btnSubmit).performClick();
        AppTest.waitFor(() -> shadowOf(temperature).peekNextStartedActivity() != null);
        // The result screen is recreated the same way, so the reading must reach the rebuilt
        // instance.
        ActivityController<TemperatureCheckResultActivity> result = Robolectric.buildActivity(TemperatureCheckResultActivity.class,
                shadowOf(temperature).getNextStartedActivity()).setup().recreate();
        // After the turn only the shown temperature is checked, not the action text.
        assertEquals("38.6°C", ((TextView) result.get().findViewById(R.id.txtTemp)).getText().toString());
    }
}
