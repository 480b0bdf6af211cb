package com.lorlador.lorlador.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.history.HistoryActivity;
import com.lorlador.lorlador.history.db.PastAppointment;
import com.lorlador.lorlador.history.manager.HistoryManager;
import com.lorlador.lorlador.history.screen.HistoryDetailsScreen;
import com.lorlador.lorlador.main.dialog.PackageSelectionDialog;
import com.lorlador.lorlador.main.screen.LocatingTherapistScreen;
import com.lorlador.lorlador.main.screen.MapViewScreen;
import com.lorlador.lorlador.main.screen.RateTherapistScreen;
import com.lorlador.lorlador.main.screen.ServiceOnGoingScreen;
import com.lorlador.lorlador.main.screen.TherapistEnrouteScreen;
import com.lorlador.lorlador.main.screen.TherapistPrepScreen;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.ScreeningTest;
import com.lorlador.lorlador.screening.screens.ScreeningMultiSelectionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningMultiSelectionWithConditionScreen;
import com.lorlador.lorlador.screening.screens.ScreeningSingleSelectionScreen;
import com.lorlador.lorlador.selection.SelectionTest;
import com.lorlador.lorlador.selection.screen.ServiceOptionsScreen;
import com.lorlador.lorlador.services.manager.ServicesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

// "Book now" from the home, waiting for a provider and the appointment screens, driven by BookingManager's polls.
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
     * the home through Wellness (the service at the index: 0 Swedish, 1 Hot Stone with its package),
     * its options and the map: "Book", then "Book now".
     */
    private void bookFromHome(int service) throws Exception {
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
        // The first service on the pager is Swedish, at its default duration; the second, Hot Stone, takes a package first.
        View single = screen().getView().findViewById(R.id.singleOptionsContainer);
        if (service == 1) {
            ((ViewPager) single.findViewById(R.id.servicesPager)).setCurrentItem(1);
            AppTest.waitFor(() -> true);
            single.findViewById(R.id.swipeToProceed).performClick();
            AppTest.waitFor(() -> screen().getChildFragmentManager().findFragmentByTag("package_missing_dialog") != null);
            screen().getChildFragmentManager().findFragmentByTag("package_missing_dialog").getView().findViewById(R.id.selectPackage).performClick();
            AppTest.waitFor(() -> screen().getChildFragmentManager().findFragmentByTag("service_options_view") instanceof PackageSelectionDialog);
            screen().getChildFragmentManager().findFragmentByTag("service_options_view").getView().findViewById(R.id.selectPackage).performClick();
            AppTest.waitFor(() -> true);
        }
        single.findViewById(R.id.swipeToProceed).performClick();
        AppTest.waitFor(() -> screen() instanceof MapViewScreen);
        View map = screen().getView();
        openBreakdown(map);
        map.findViewById(R.id.bookingDetailsClose).performClick(); // the breakdown closes and opens again
        AppTest.waitFor(() -> map.findViewById(R.id.bookButton).getVisibility() == View.VISIBLE);
        openBreakdown(map);
        if (service == 0) { // the breakdown's add-on row: Foot Scrub at its first length
            ListView details = map.findViewById(R.id.bookingDetailsList);
            details.setSelection(details.getCount() - 1); // scrolled to its end
            AppTest.waitFor(() -> details.findViewById(R.id.addButton) != null);
            AppTest.tap(details.findViewById(R.id.addButton));
            Fragment[] addOns = new Fragment[1];
            AppTest.waitFor(() -> (addOns[0] = main.getSupportFragmentManager().findFragmentByTag("service_options_view")) != null
                    && addOns[0].getView() != null && addOns[0].getView().findViewById(R.id.addIndicator) != null);
            addOns[0].getView().findViewById(R.id.addIndicator).performClick();
            addOns[0].getView().findViewById(R.id.addOnButton).performClick();
            AppTest.waitFor(() -> !addOns[0].isAdded());
            // Its rows read the service and the add-on, which add up to the total.
            AppTest.waitFor(() -> "\u20b1950.00".equals(((TextView) map.findViewById(R.id.totalCost)).getText().toString()));
            assertEquals("\u20b1800.00", text(details, 0, R.id.cost));
            assertEquals("\u20b1150.00", text(details, 1, R.id.cost));
        }
        map.findViewById(R.id.bookNowButton).performClick();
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

    /** The text of the view with the id in the list's row at the position, scrolled to. */
    private static String text(ListView list, int position, int id) {
        list.setSelection(position);
        AppTest.waitFor(() -> true);
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    @Test
    public void waitingForAProviderCanBeCancelled() throws Exception {
        bookFromHome(0);
        pollUntil(LocatingTherapistScreen.class);
        screen().getView().findViewById(R.id.cancelBookingButton).performClick();
        confirm("cancel_dialog");
        pollUntil(MenuScreen.class);
        assertNull(BookingManager.getSharedInstance().getSingleBooking());
    }

    @Test
    public void aServiceThatNeedsScreeningIsTakenOnceTheQuestionnaireIsDone() throws Exception {
        bookFromHome(1); // the server refuses Hot Stone until the client's screening for it is done
        Intent[] next = new Intent[1];
        AppTest.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && ScreeningActivity.class.getName().equals(next[0].getComponent().getClassName()));
        ScreeningActivity screening = Robolectric.buildActivity(ScreeningActivity.class, next[0]).setup().get();
        screening.findViewById(R.id.btnLetsStart).performClick();
        ScreeningTest.answer(screening, ScreeningSingleSelectionScreen.class, 0, true); // not pregnant
        ScreeningTest.answer(screening, ScreeningMultiSelectionScreen.class, -1, true); // none
        ScreeningTest.answer(screening, ScreeningMultiSelectionWithConditionScreen.class, -1, true); // none
        AppTest.waitFor(screening::isFinishing);
        screen().getView().findViewById(R.id.bookNowButton).performClick();
        pollUntil(LocatingTherapistScreen.class);
    }

    @Test
    public void anAppointmentCanBeCancelledWhileTheProviderPreps() throws Exception {
        bookFromHome(0);
        Fragment prep = pollUntil(TherapistPrepScreen.class);
        // Refer and Cancel sit in their own row, apart from Call, Chat and Support above them.
        View support = prep.getView().findViewById(R.id.supportButton), cancel = prep.getView().findViewById(R.id.cancelButton);
        assertTrue(cancel.getTop() + ((View) cancel.getParent()).getTop() > support.getBottom() + ((View) support.getParent()).getTop());
        assertFalse(prep.getView().findViewById(R.id.inAppMessageButton).isShown()); // no message waits, so no banner
        cancel.performClick();
        confirm("cancel_dialog"); // "are you sure?"
        confirm("cancel_dialog"); // "appointment cancelled"
        pollUntil(MenuScreen.class);
        assertNull(BookingManager.getSharedInstance().getSingleAppointment());
    }

    @Test
    public void anExtensionAnsweredAfterTheAppIsClosedIsIgnored() throws Exception {
        bookFromHome(0);
        Fragment ongoing = pollUntil(ServiceOnGoingScreen.class);
        ongoing.getView().findViewById(R.id.extend_btn).performClick();
        Fragment[] choices = new Fragment[1];
        AppTest.waitFor(() -> (choices[0] = ongoing.getChildFragmentManager().findFragmentByTag("extensions_dialog")) != null
                && choices[0].getView() != null);
        tapRow(AppTest.withText(choices[0].getView(), "30 minutes"));
        // Task by task until the request waits for the provider, then the app is closed before the answer comes in.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (ongoing.getChildFragmentManager().findFragmentByTag("waiting_dialog") == null) {
            if (looper.isIdle()) Thread.sleep(5); else looper.runOneTask();
        }
        controller.pause().stop().destroy();
        // The provider's answer then reaches the closed screen.
        Thread.sleep(500);
        AppTest.waitFor(() -> true);
        // Opened again, the app shows the appointment going on.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        pollUntil(ServiceOnGoingScreen.class);
    }

    @Test
    public void anAppointmentGoesFromPlacedToRated() throws Exception {
        bookFromHome(0);
        pollUntil(TherapistPrepScreen.class);
        pollUntil(TherapistEnrouteScreen.class);
        Fragment ongoing = pollUntil(ServiceOnGoingScreen.class);
        ongoing.getView().findViewById(R.id.stop_btn).performClick();
        confirm("stop_massage_dialog");
        Fragment rate = pollUntil(RateTherapistScreen.class);
        Appointment appointment = BookingManager.getSharedInstance().getSingleAppointment();
        long appointmentId = Long.parseLong(appointment.getId()), providerId = appointment.getProvider().getId();
        rate.getView().findViewById(R.id.rate_5).performClick();
        AppTest.waitFor(() -> rate.getView().findViewById(R.id.tip_2).isShown());
        rate.getView().findViewById(R.id.tip_2).performClick(); // a tip of 50
        rate.getView().findViewById(R.id.btnSubmit).performClick();
        AppTest.waitFor(() -> rate.getChildFragmentManager().findFragmentByTag("RateTherapistScreenSuccess") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the success note closes itself
        confirm("RateTherapistScreenFavorite"); // five stars: "favourite this provider?"
        pollUntil(MenuScreen.class);
        assertTrue(ServicesManager.getSharedInstance().getFavoriteId(0, providerId, 1) > 0);
        // The finished appointment is filed in the history with its rating and as charged.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        AppTest.waitFor(() -> HistoryManager.getSharedInstance().getCachedTransactions().size() == 1);
        ((ListView) history.findViewById(R.id.lvServices)).performItemClick(null, 0, 0);
        AppTest.waitFor(() -> true);
        View details = history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryDetailsScreen).findFirst().get().getView();
        ListView rows = details.findViewById(R.id.listView);
        assertEquals("\u20b1800.00", text(rows, 0, R.id.amount)); // the service alone
        assertEquals("\u20b150.00", text(rows, 0, R.id.tip));
        assertEquals("\u20b1150.00", text(rows, 1, R.id.amount)); // Foot Scrub
        assertEquals("\u20b11,000.00", text(rows, 2, R.id.total)); // the footer: charged in full
        assertEquals("-\u20b10.00", text(rows, 2, R.id.discount));
        PastAppointment filed = HistoryManager.getSharedInstance().getCachedTransaction(appointmentId);
        assertEquals(5.0, filed.getRating(), 0.01);
        assertEquals(filed.getStartDate(), filed.getServiceAddOns().get(0).getStartDate());
    }
}
