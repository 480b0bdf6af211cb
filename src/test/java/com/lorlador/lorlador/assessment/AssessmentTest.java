/*
 * Runs the whole pre-assessment as an employee. It signs up, seeds a corporate employee record for
 * that email, supplies a last known GPS fix and loads work details. It then opens the health pass
 * from the main menu and follows the started AssessmentActivity screen by screen. Each step waits
 * for the expected fragment in the main container before tapping its button, and answer also
 * checks the question layout. At the end it checks the result screen's header, picture and consult
 * button, and the stored DONE assessment with its risk and latitude, then hands off to the consult
 * payment and booking flow.
 */
package com.lorlador.lorlador.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.screen.AssessmentLocationScreen;
import com.lorlador.lorlador.assessment.screen.AssessmentQuestionScreen;
import com.lorlador.lorlador.assessment.screen.AssessmentResultScreen;
import com.lorlador.lorlador.assessment.screen.AssessmentStartScreen;
import com.lorlador.lorlador.assessment.screen.AssessmentTermsScreen;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.scheduling.ConsultAttachmentsTest;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.Predicate;

// Pre-assessment: from the health pass through start, terms, location and two questions to the result and its consult.
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    /** Waits until the activity shows a screen of the class, and gives its view. */
    private static View screen(AppActivity activity, Class<? extends Fragment> type) {
        // Polls until the main container's current fragment is of the wanted type; callers then
        // act on that fragment's view.
        AppTest.waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId())));
        return activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId()).requireView();
    }

    private static void answer(AppActivity activity, int index) {
        View question = screen(activity, AssessmentQuestionScreen.class);
        // The title, then the question, above the answers.
        View title = question.findViewById(R.id.titleText), text = question.findViewById(R.id.questionText);
        // The title must have height and sit above the question text, which sits above the answer
        // list, so none of the three overlap.
        assertTrue(title.getHeight() > 0 && title.getBottom() <= text.getTop() && text.getBottom() <= question.findViewById(R.id.answerListView).getTop());
        ((ListView) question.findViewById(R.id.answerListView)).performItemClick(null, index, index);
        question.findViewById(R.id.nextButton).performClick();
        // Waits until the container shows a different view, because both questions use the same
        // screen class and only a new view marks the next step.
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId()).getView() != question);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text sizes, so the timeline card's rows can be tapped
    public void employeeAnswersThePreAssessmentAndIsOfferedAConsult() throws Exception {
        String email = AppTest.signUp();
        // Links the new account to corporate 501 as an employee under the same email, so the work
        // details loaded next find this user.
        ApiServer.shared().store().putSeed("corporate_employees", "[{\"corporate_id\": 501, \"email\": \"" + email
                + "\", \"role\": \"EMPLOYEE\", \"card_number\": \"ACME-0555\", \"hash_id\": \"pass-" + email + "\"}]");
        android.location.LocationManager platform = AppTest.locationOn();
        Location here = new Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(14.5547);
        here.setLongitude(121.0244);
        // The stored assessment is later matched on this fix's latitude, 14.5547.
        shadowOf(platform).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        Boolean[] loaded = new Boolean[1];
        // Blocks until the work details load reports either outcome; the outcome itself is not
        // checked.
        CorporateManager.getSharedInstance().reloadWorkDetails((ok, message) -> loaded[0] = ok);
        AppTest.waitFor(() -> loaded[0] != null);
        CorporateManager.getSharedInstance().setPrefsTrackingLocation(true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MenuScreen) main.getSupportFragmentManager().findFragmentById(main.getMainContainerId())).onHealthPassOpened();
        AppTest.waitFor(() -> true);
        main.getSupportFragmentManager().findFragmentById(main.getMainContainerId()).requireView().findViewById(R.id.btnCTA).performClick();
        Intent[] started = new Intent[1];   // the dashboard may also ask for the location first
        // Takes started intents until one targets AssessmentActivity, skipping any other the
        // dashboard starts first.
        AppTest.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(AssessmentActivity.class.getName()));
        // Builds the assessment activity from the captured intent so it receives the extras the
        // dashboard set.
        ActivityController<AssessmentActivity> controller = Robolectric.buildActivity(AssessmentActivity.class, started[0]).setup();
        screen(controller.get(), AssessmentStartScreen.class);
        // A rotation re-creates the activity, which goes on with the screen it showed.
        AssessmentActivity activity = controller.recreate().get();
        assertFalse(activity.isFinishing());

        screen(activity, AssessmentStartScreen.class).findViewById(R.id.nextButton).performClick();
        View terms = screen(activity, AssessmentTermsScreen.class);
        ((CheckBox) terms.findViewById(R.id.cbAgree)).setChecked(true);
        terms.findViewById(R.id.btnProceed).performClick();
        screen(activity, AssessmentLocationScreen.class).findViewById(R.id.nextButton).performClick();
        answer(activity, 1);   // symptoms: cough
        answer(activity, 1);   // close contact: no

        View result = screen(activity, AssessmentResultScreen.class);
        assertEquals("COVID-19 Pre-assessment", ((TextView) result.findViewById(R.id.txtHeader)).getText().toString());
        // The result's picture, fetched from the server (a plain 86x54 image); Picasso hands it over by the clock.
        ViewGroup pictures = result.findViewById(R.id.resultsContainer);
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Each poll advances the main looper clock by 200 ms and passes only when exactly one
            // picture is shown and it matches a blank bitmap of that size.
            return pictures.getChildCount() == 1 && AppTest.showsPhoto(pictures.getChildAt(0), Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888));
        });
        TextView consult = result.findViewById(R.id.btnCTA);
        assertEquals(View.VISIBLE, consult.getVisibility());
        // The price follows the label after a newline, in pesos with two decimals.
        assertEquals("Schedule Doctor Consult\n₱500.00", consult.getText().toString());
        // It is the one consult offered: no second word "Consult" that nothing answers.
        assertFalse(AppTest.withText(result, "Consult").isShown());
        // Looks for the server's stored pre-assessment that is DONE, carries the Moderate risk
        // result and has the latitude set above, by matching its JSON text.
        assertFalse(ApiServer.shared().store().find("pre_assessments", (Predicate) r -> r.toString().contains("\"status\":\"DONE\"")
                && r.toString().contains("\"result\":{\"title\":\"Moderate risk\"") && r.toString().contains("\"latitude\":14.5547")).isEmpty());

        // The consult offered, paid on its sheet, goes on to the timeline.
        consult.performClick();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId());
        // The payment sheet is a child fragment of the result screen; its view must exist before
        // its confirm button can be found.
        AppTest.waitFor(() -> shown.getChildFragmentManager().findFragmentByTag("consult_payment") != null
                && shown.getChildFragmentManager().findFragmentByTag("consult_payment").getView() != null);
        shown.getChildFragmentManager().findFragmentByTag("consult_payment").requireView().findViewById(R.id.btnConfirm).performClick();
        // Placing, confirming and attaching the consult is shared with another test, which drives
        // the rest of the booking from this activity.
        ConsultAttachmentsTest.placeConfirmAndAttach(activity);
    }
}
