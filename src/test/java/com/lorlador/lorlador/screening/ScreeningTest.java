/*
 * Robolectric tests that walk through ScreeningActivity's questionnaire. open signs up, starts a
 * screening for a type-1, 90-minute service through ScreeningManager, launches the activity and
 * stores it in the field. answer then waits for a given question screen, lays out its list by
 * hand, and taps an answer and Next. The tests cover question icons, the back button's
 * confirmation dialog, and a sequence of answers that ends on the rejection screen, checked
 * against the row in the server store.
 */
package com.lorlador.lorlador.screening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.screening.screens.ScreeningMultiSelectionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningMultiSelectionWithConditionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningRejectionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningSingleSelectionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningStartScreen;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;

// Screening questionnaire: one screen a question until a condition's answer rejects the booking.
@RunWith(RobolectricTestRunner.class)
public class ScreeningTest {

    /**
     * Set by open, so each test calls open before answer.
     */
    private ScreeningActivity activity;

    /** Waits for the screen of the class, then taps the answer at the index (none if negative: the None button's state) and, if next, Next. */
    public static View answer(ScreeningActivity activity, Class<? extends Fragment> screen, int index, boolean next) {
        // Waits until the fragment in the main container is an instance of the requested screen
        // class.
        AppTest.waitFor(() -> screen.isInstance(activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId())));
        View view = activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId()).requireView();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 x 1920 so its rows exist; getChildAt
        // counts only rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        if (index >= 0) {
            list.getChildAt(index).findViewById(R.id.txtItem).performClick();
        }
        if (next) {
            view.findViewById(R.id.btnNext).performClick();
        }
        return view;
    }

    /** Signs up, starts a screening for a 90-minute massage and opens it: returns its start screen. */
    private View open() {
        AppTest.signUp();
        BookingInfo info = new BookingInfo();
        info.getServiceInfo().setTypeId(1);
        info.getServiceInfo().setDuration(90);
        Boolean[] started = new Boolean[1];
        // started holds the ok flag. The wait below checks only that a reply arrived, not that it
        // succeeded.
        ScreeningManager.getSharedInstance().startScreening(info, (ok, message) -> started[0] = ok);
        AppTest.waitFor(() -> started[0] != null);
        activity = Robolectric.buildActivity(ScreeningActivity.class).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId()).requireView();
    }

    @Test
    public void singleAndMultipleSelectionQuestionsShowTheirIcons() throws Exception {
        // Every question names an SVG asset as its icon.
        Store store = ApiServer.shared().store();
        // The seeded question array is read through reflection and changed as text: each empty
        // icon_url gets an SVG asset path before the screening starts.
        String questions = String.valueOf(Store.class.getMethod("seedArray", String.class).invoke(store, "screening_questions"));
        store.putSeed("screening_questions", questions.replace("\"icon_url\":\"\"", "\"icon_url\":\"LorladorStyleKit/icon_medical_header.svg\""));
        open().findViewById(R.id.btnLetsStart).performClick();
        // The single-selection question is answered with its first option and Next; the
        // multiple-selection screen is only waited for.
        for (View question : new View[] {answer(activity, ScreeningSingleSelectionScreen.class, 0, true), answer(activity, ScreeningMultiSelectionScreen.class, -1, false)}) {
            Drawable icon = ((ImageView) question.findViewById(R.id.imgHeader)).getDrawable();
            // A positive intrinsic width shows the drawable actually loaded, not just that one was
            // set.
            assertTrue(icon != null && icon.getIntrinsicWidth() > 0);
        }
    }

    @Test
    public void backOnAQuestionStaysOnCancelAndLeavesOnConfirm() {
        open().findViewById(R.id.btnLetsStart).performClick();
        // Index -1 and no Next keep the first question on screen with no answer.
        View question = answer(activity, ScreeningSingleSelectionScreen.class, -1, false);

        question.findViewById(R.id.backButton).performClick();
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ScreeningConfirmDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ScreeningConfirmDialog")).requireView().findViewById(R.id.btnCancel).performClick();
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ScreeningConfirmDialog") == null);
        // Cancelling the dialog dismisses it and leaves the activity running.
        assertFalse(activity.isFinishing());

        question.findViewById(R.id.backButton).performClick();
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ScreeningConfirmDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ScreeningConfirmDialog")).requireView().findViewById(R.id.btnConfirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answersUntilAConditionRejectsTheBooking() {
        View start = open();
        assertEquals("Hi Ana, " + activity.getString(R.string.screening_checklist_start), ((TextView) start.findViewById(R.id.txtContent)).getText().toString());
        start.findViewById(R.id.btnLetsStart).performClick();

        answer(activity, ScreeningSingleSelectionScreen.class, 0, true);                     // pregnant: no
        answer(activity, ScreeningMultiSelectionScreen.class, 1, true);                      // skin allergies
        // Next is not tapped yet because this answer opens a date dialog first.
        View condition = answer(activity, ScreeningMultiSelectionWithConditionScreen.class, 2, false); // thrombosis, then its date
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ScreeningDateSelectionDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ScreeningDateSelectionDialog")).requireView().findViewById(R.id.btnConfirm).performClick();
        // Next is tapped only after the date dialog is confirmed.
        condition.findViewById(R.id.btnNext).performClick();

        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId()) instanceof ScreeningRejectionScreen);
        View rejection = activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId()).requireView();
        // The reason text ends with a newline.
        assertEquals("Massage is not advised after deep vein thrombosis.\n", ((TextView) rejection.findViewById(R.id.txtRejectionReason)).getText().toString());
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        // The comma after the id keeps, for example, client 1 from matching client 12.
        List<?> rows = ApiServer.shared().store().find("screenings", (Predicate) r -> r.toString().contains("\"client\":" + userId + ","));
        String row = rows.get(0).toString();
        // The row is the assertion message. The check confirms the REJECTED status, the allergy
        // answer stored under key "2", and the dvt answer with its diagnosis date.
        assertTrue(row, row.contains("\"status\":\"REJECTED\"") && row.contains("\"2\":[{\"key\":\"allergy\"") && row.contains("\"key\":\"dvt\",\"date_diagnosed\""));
    }
}
