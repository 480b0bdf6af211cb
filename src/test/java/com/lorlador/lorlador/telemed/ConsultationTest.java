/*
 * Runs a whole video consult against the app's fake backend, starting with payment and booking and
 * ending with the consultation listed in the history. Time is moved forward by advancing
 * Robolectric's main-looper clock. An event-bus listener counts each SyncStatusUpdated in the
 * syncs field, and nextPoll waits on that count, so every step that moves the doctor's side
 * forward waits for one answered poll. The listener must be registered before the first nextPoll
 * call.
 */
package com.lorlador.lorlador.telemed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.history.HistoryActivity;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.promo.PromoPaymentTest;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.telemed.screen.ConsultPaymentDialog;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.util.CurrencyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

// A video consult paid in ConsultPaymentDialog, followed on the 10 s state polls into the room and to rating,
// then listed in the history.
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    /**
     * Shared manager whose state and active consultation are checked after each poll.
     */
    private final LiveConsultsManager live = LiveConsultsManager.getSharedInstance();

    /**
     * Counts sync events seen on the live manager's bus. It stays at zero until the listener is
     * registered.
     */
    private final AtomicInteger syncs = new AtomicInteger();

    /** Lets the foreground poll run once more (10 s on the main looper's clock) and its answer arrive; then 1 s for the screens' transitions. */
    private void nextPoll() {
        // The count is read before the clock advances, so only a sync that arrives after this
        // point ends the wait.
        int before = syncs.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppTest.waitFor(() -> syncs.get() > before);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void paidConsultJoinsTheRoomAndEndsInRating() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConsultationItemInfo item = new ConsultationItemInfo();
        item.setTypeId(1);
        ConsultationInfo info = new ConsultationInfo().searchInfo(BookingSearchInfo.asAnyone());
        info.setItems(Collections.singletonList(item));
        Object[] booked = new Object[1];
        // Confirming the dialog books the consult through bookStartingNow rather than through the
        // app's own booking screen.
        ConsultPaymentDialog dialog = ConsultPaymentDialog.newInstance(info, 500).listener(new ConsultPaymentDialog.SimpleListener() {
            @Override
            public void onProceed(ConsultPaymentDialog d, PaymentMethod method, PromoInfo promo) {
                bookStartingNow(info, promo, booked);
            }
        });
        dialog.showSafe(main.getSupportFragmentManager(), "consult_payment");
        AppTest.waitFor(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.subTotalSection).isShown());
        // The total shown must equal the price of 500 passed to newInstance, formatted by
        // CurrencyUtils.
        assertEquals(CurrencyUtils.formatPrice(500.0), ((TextView) dialog.getView().findViewById(R.id.totalTextView)).getText().toString());
        dialog.getView().findViewById(R.id.btnConfirm).performClick();
        AppTest.waitFor(() -> booked[0] != null);
        // booked holds either true or a ResponseError, so comparing it with true fails on any
        // booking error.
        assertEquals(true, booked[0]);
        dialog.dismiss();

        // The doctor's side moves on the app's polls: matched (waiting, "ready" shown), then ready, then the session.
        live.getEventBus().register((EventBusInterface) event -> {
            // Each SyncStatusUpdated event marks one finished poll for nextPoll.
            if (event instanceof LiveConsultsManager.SyncStatusUpdated) syncs.incrementAndGet();
        });
        nextPoll();
        assertEquals(ConsultState.STATE_WAITING, live.getState());
        assertEquals("Ben Santos", ((TextView) main.findViewById(R.id.txtDoctorName)).getText().toString());
        main.findViewById(R.id.btnReady).performClick();
        AppTest.waitFor(() -> live.getActiveConsultation().isClientReady());
        // Two polls after the client reports ready are needed to reach STATE_BUSY: one for the
        // doctor's ready state and one for the session.
        nextPoll();
        nextPoll();
        assertEquals(ConsultState.STATE_BUSY, live.getState());
        AppTest.waitFor(() -> live.cachedActiveParticipant() != null && main.findViewById(R.id.cameraControl).isShown());
        assertTrue(main.findViewById(R.id.thumbnailVideo).isShown() && main.findViewById(R.id.txtTimer).isShown());
        assertTrue(((TextView) main.findViewById(R.id.txtTimer)).getText().toString().matches("\\d\\d:\\d\\d"));
        main.findViewById(R.id.fabMuteMic).performClick();
        assertTrue(main.findViewById(R.id.fabMuteMic).isSelected());

        // Disconnect, confirmed, ends the consultation: the rating screen follows.
        main.findViewById(R.id.fabDisconnect).performClick();
        AppTest.waitFor(() -> true);
        // The confirmation is read from OngoingConsultationScreen's child fragments under the tag
        // "end_dialog", and only its positive button ends the consult.
        AppAlertDialog confirm = findEndDialog(main);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor(() -> live.getState() == ConsultState.STATE_RATING
                && findChild(main.getSupportFragmentManager(), FinishConsultationScreen.class) != null);
        assertTrue(AppTest.withText(findChild(main.getSupportFragmentManager(), FinishConsultationScreen.class).getView(), "Your consultation has ended.") != null);

        // The history's Consultations tab lists it as completed.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        ((TabLayout) history.findViewById(R.id.tabHistory)).getTabAt(1).select();
        ListView consultations = history.findViewById(R.id.lvConsultations);
        AppTest.waitFor(() -> consultations.getAdapter() != null && consultations.getAdapter().getCount() == 1);
        String shown = PromoPaymentTest.texts(consultations.getAdapter().getView(0, null, consultations));
        // The row's text is passed as the assertion message, so a failure shows what the row
        // actually displayed.
        assertTrue(shown, shown.contains("General Medicine") && shown.contains("COMPLETED"));
    }

    // What Confirm leads to in ServiceInfoScreen: the schedule verified, then booked (here on a slot starting now).
    private static void bookStartingNow(ConsultationInfo info, PromoInfo promo, Object[] booked) {
        ScheduleManager.getSharedInstance().verifyConsultationSchedule(info, promo, new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override public void onSuccess(NewScheduleInfo schedule) {
                // Shifts the verified slot to run from now until 1,800,000 ms (30 minutes) later,
                // so the consult counts as starting now.
                schedule.updateDates(new Date(), new Date(System.currentTimeMillis() + 1800000));
                ScheduleManager.getSharedInstance().createSchedule(schedule, new ScheduleManager.CreateBookingScheduleCallback() {
                    @Override public void onSuccess() {
                        booked[0] = true;
                    }

                    @Override public void onError(ResponseError error) {
                        booked[0] = error;
                    }
                });
            }

            @Override public void onError(ResponseError error) {
                booked[0] = error;
            }
        });
    }

    private static AppAlertDialog findEndDialog(MainActivity main) {
        OngoingConsultationScreen screen = findChild(main.getSupportFragmentManager(), OngoingConsultationScreen.class);
        return (AppAlertDialog) screen.getChildFragmentManager().findFragmentByTag("end_dialog");
    }

    /**
     * Searches depth-first through the fragments of the manager and of each fragment's child
     * manager. A fragment is tested before its children, the first match in list order is
     * returned, and null is returned when nothing matches.
     */
    private static <T> T findChild(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = findChild(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
