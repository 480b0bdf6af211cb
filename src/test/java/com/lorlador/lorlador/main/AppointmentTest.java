package com.lorlador.lorlador.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.history.manager.HistoryManager;
import com.lorlador.lorlador.main.screen.LocatingTherapistScreen;
import com.lorlador.lorlador.main.screen.MapViewScreen;
import com.lorlador.lorlador.main.screen.RateTherapistScreen;
import com.lorlador.lorlador.main.screen.ServiceOnGoingScreen;
import com.lorlador.lorlador.main.screen.TherapistEnrouteScreen;
import com.lorlador.lorlador.main.screen.TherapistPrepScreen;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.selection.SelectionTest;
import com.lorlador.lorlador.selection.screen.ServiceOptionsScreen;
import com.lorlador.lorlador.services.manager.ServicesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

// Issue 10 jobs 5 and 6, issue 22: "Book now" from the home, waiting for a provider and the appointment screens, driven by BookingManager's polls.
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    // Answers still on their way reach this test's looper, not the next one's; closing the activity
    // sends the app to the background, which stops BookingManager's poll loop.
    @After
    public void close() throws InterruptedException {
        Thread.sleep(500);
        AppTest.waitFor(() -> true);
        controller.pause();
    }

    /**
     * A signed-up user with a verified number, a gender, a card and a saved home address goes from
     * the home through Wellness (Swedish), its options and the map: "Book", then "Book now".
     */
    private void bookFromHome() throws Exception {
        AppTest.signUp();
        SelectionTest.verifyMobileNumber("+639170000022");
        boolean[] done = new boolean[2];
        AccountManager.getSharedInstance().updateGender("female", (ok, message) -> done[0] = ok);
        PaymentManager.getSharedInstance().addPaymentMethod("card-nonce-22", "Personal", true, "Visa", "12/30",
                PaymentGatewayType.BRAINTREE, (method, message) -> done[1] = method != null);
        AppTest.waitFor(() -> done[0] && done[1]);
        AppTest.selectedHome();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppTest.waitFor(() -> AppTest.withText(screen().getView(), "Wellness") != null
                && !ServicesManager.getSharedInstance().getCachedServiceTypesList().isEmpty());
        tapRow(AppTest.withText(screen().getView(), "Wellness"));
        AppTest.waitFor(() -> screen() instanceof ServiceOptionsScreen && screen().getView()
                .findViewById(R.id.singleOptionsContainer).findViewById(R.id.durationPreferencesButton) != null);
        // The first service on the pager is Swedish, at its default duration.
        screen().getView().findViewById(R.id.singleOptionsContainer).findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> screen() instanceof MapViewScreen);
        View map = screen().getView();
        openBreakdown(map);
        map.findViewById(R.id.bookingDetailsClose).performClick(); // the breakdown closes and opens again
        AppTest.waitFor(() -> map.findViewById(R.id.bookButton).getVisibility() == View.VISIBLE);
        openBreakdown(map);
        map.findViewById(R.id.bookNowButton).performClick();
        pollUntil(LocatingTherapistScreen.class);
    }

    /**
     * Taps "Book" while the total shows a price until the cost breakdown opens: the app ignores the tap while the
     * total reads "Calculating", as it does again whenever the map's service reload answers, which can be at any step.
     */
    private static void openBreakdown(View map) {
        TextView total = map.findViewById(R.id.totalCost);
        AppTest.waitFor(() -> {
            if (total.getText().toString().startsWith("\u20b1")) map.findViewById(R.id.bookButton).performClick();
            return map.findViewById(R.id.bookingDetailsLayout).getVisibility() == View.VISIBLE;
        });
    }

    /** Taps the clickable view that holds the given one. */
    private static void tapRow(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
    }

    /** Lets the clock run (BookingManager polls every 10 s) until the given screen shows. */
    private Fragment pollUntil(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 90 && !(type.isInstance(screen()) && screen().isResumed()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
        assertTrue(String.valueOf(screen()), type.isInstance(screen()) && screen().isResumed());
        return screen();
    }

    /** Waits for the dialog the screen shows under the tag and taps its positive button. */
    private void confirm(String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        AppTest.waitFor(() -> (dialog[0] = (DialogFragment) screen().getChildFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        dialog[0].requireDialog().findViewById(R.id.dialog_btn_positive).performClick();
        AppTest.waitFor(() -> true);
    }

    @Test
    public void waitingForAProviderCanBeCancelled() throws Exception {
        bookFromHome();
        screen().getView().findViewById(R.id.cancelBookingButton).performClick();
        confirm("cancel_dialog");
        pollUntil(MenuScreen.class);
        assertNull(BookingManager.getSharedInstance().getSingleBooking());
    }

    @Test
    public void anAppointmentCanBeCancelledWhileTheProviderPreps() throws Exception {
        bookFromHome();
        Fragment prep = pollUntil(TherapistPrepScreen.class);
        prep.getView().findViewById(R.id.cancelButton).performClick();
        confirm("cancel_dialog"); // "are you sure?"
        confirm("cancel_dialog"); // "appointment cancelled"
        pollUntil(MenuScreen.class);
        assertNull(BookingManager.getSharedInstance().getSingleAppointment());
    }

    @Test
    public void anAppointmentGoesFromPlacedToRated() throws Exception {
        bookFromHome();
        pollUntil(TherapistPrepScreen.class);
        pollUntil(TherapistEnrouteScreen.class);
        Fragment ongoing = pollUntil(ServiceOnGoingScreen.class);
        ongoing.getView().findViewById(R.id.stop_btn).performClick();
        confirm("stop_massage_dialog");
        Fragment rate = pollUntil(RateTherapistScreen.class);
        Appointment appointment = BookingManager.getSharedInstance().getSingleAppointment();
        long appointmentId = Long.parseLong(appointment.getId()), providerId = appointment.getProvider().getId();
        rate.getView().findViewById(R.id.rate_5).performClick();
        rate.getView().findViewById(R.id.btnSubmit).performClick();
        AppTest.waitFor(() -> rate.getChildFragmentManager().findFragmentByTag("RateTherapistScreenSuccess") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the success note closes itself
        confirm("RateTherapistScreenFavorite"); // five stars: "favourite this provider?"
        pollUntil(MenuScreen.class);
        assertTrue(ServicesManager.getSharedInstance().getFavoriteId(0, providerId, 1) > 0);
        // The finished appointment is filed in the history with its rating.
        HistoryManager history = HistoryManager.getSharedInstance();
        boolean[] loaded = new boolean[1];
        history.reloadTransactions(10, (success, total, error) -> loaded[0] = true);
        AppTest.waitFor(() -> loaded[0]);
        assertEquals(5.0, history.getCachedTransaction(appointmentId).getRating(), 0.01);
    }
}
