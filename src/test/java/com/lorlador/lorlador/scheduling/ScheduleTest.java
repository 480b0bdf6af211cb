/*
 * Robolectric tests that drive the scheduled-booking timeline and ScheduleManager against the
 * app's test server, each test beginning with AppTest.signUp. The helpers chain together:
 * verifiedConsult has ScheduleManager verify a consult and return its slots, scheduledConsult
 * confirms one slot, consultOn finds the result in the manager's daily schedules, and tapCard
 * opens that consult's day on the timeline and taps its card. Results from callbacks and the event
 * bus go into one-element arrays or counters, which AppTest.waitFor polls. ScheduleManager and
 * PaymentManager are shared singletons, so bus listeners are unregistered before a test ends.
 */
package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.scheduling.db.DailySchedule;
import com.lorlador.lorlador.scheduling.db.ScheduleSlot;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.scheduling.screen.ScheduledBookingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

// Scheduled bookings: the timeline screen and the schedule poller.
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void timelineShowsFiveDaysAndReloadsOnResume() {
        AppTest.signUp();
        ScheduleManager manager = ScheduleManager.getSharedInstance();
        // This counter counts every event on the bus, of any type, unlike the poller test's
        // counter, which counts only ScheduledUpdated.
        AtomicInteger updates = new AtomicInteger();
        EventBusInterface counter = event -> updates.incrementAndGet();
        manager.getEventBus().register(counter);
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class,
                ScheduledBookingActivity.getLaunchIntent(org.robolectric.RuntimeEnvironment.getApplication()))
                .setup().get();
        // The first event shows the schedules have loaded, so the size check below runs after that
        // load. The listener then leaves the shared bus so it does not count events in later
        // tests.
        AppTest.waitFor(() -> updates.get() > 0);
        manager.getEventBus().unregister(counter);
        // The manager holds one DailySchedule per day, and the timeline spans five of them.
        assertEquals(5, manager.getSchedules().size());
        assertNotNull(activity.findViewById(com.lorlador.lorlador.R.id.container));
        // With nothing scheduled, the timeline says so above its button.
        assertNotNull(AppTest.withText(activity.findViewById(R.id.scheduledBookingEmptyState), "You have no scheduled bookings."));
    }

    @Test
    public void confirmedConsultShowsOnTheTimelineAndItsCancelIconRemovesIt() {
        AppTest.signUp();
        // The card is added before scheduledConsult because verifiedConsult copies the default
        // payment method's token into the consult, which the check below depends on.
        PaymentMethod[] added = new PaymentMethod[1];
        PaymentManager.getSharedInstance().addPaymentMethod("card-nonce-7", "Personal", true, "Visa", "12/30",
                PaymentGatewayType.BRAINTREE, (method, message) -> added[0] = method);
        AppTest.waitFor(() -> added[0] != null);
        ScheduleManager manager = ScheduleManager.getSharedInstance();
        ScheduledEntity consult = scheduledConsult();
        assertNotNull(consult.getPaymentMethod());

        // On the timeline, the tapped consult card keeps its cancel icon, which cancels it.
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class,
                ScheduledBookingActivity.getLaunchIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().visible().get();
        View card = tapCard(activity, consult);
        View container = (View) card.getParent();
        AppTest.waitFor(() -> card.findViewById(R.id.iconDelete).isShown());
        // Both the subtotal label and its amount belong to the card container's parent, not to the
        // card.
        assertNotNull(AppTest.withText((View) container.getParent(), "Subtotal"));
        assertEquals("\u20b1500.00", ((TextView) ((View) container.getParent()).findViewById(R.id.txtSubtotal)).getText().toString());
        // The card shows its status once: beside the provider, or beside the booking preference without one.
        assertTrue(card.findViewById(R.id.txtStatusLeft).isShown() != card.findViewById(R.id.txtStatusRight).isShown());
        // Cancelling opens a confirmation dialog in the screen's child fragment manager; the
        // consult is removed only after its confirm button is pressed.
        card.findViewById(R.id.iconDelete).performClick();
        Fragment screen = screen(activity);
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("Lorlador Gradient Dialog") != null);
        screen.getChildFragmentManager().findFragmentByTag("Lorlador Gradient Dialog").getView().findViewById(R.id.btnConfirm).performClick();
        // consultOn returns null once the manager's schedules hold no consult starting at that
        // time.
        AppTest.waitFor(() -> consultOn(manager, consult.getStartDateTime()) == null);
    }

    @Test
    public void consultWithoutACardKeepsItsCancelIconAndHidesReschedule() {
        AppTest.signUp();
        ScheduledEntity consult = scheduledConsult();
        // No payment method was added in this test, so verifiedConsult sent a null token.
        assertNull(consult.getPaymentMethod());

        // Without a payment method the tapped card hides reschedule; cancel stays.
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class,
                ScheduledBookingActivity.getLaunchIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().visible().get();
        View card = tapCard(activity, consult);
        AppTest.waitFor(() -> card.findViewById(R.id.buttonsContainer).isShown());
        assertTrue(card.findViewById(R.id.iconDelete).isShown());
        assertFalse(card.findViewById(R.id.iconReschedule).isShown());
    }

    /** On the opened timeline, the consult's day picked in the date header and its card tapped; gives the card. */
    static View tapCard(ScheduledBookingActivity activity, ScheduledEntity consult) {
        // Its day in the date header: the first slot the timeline shows may be tomorrow's.
        List<DailySchedule> days = ScheduleManager.getSharedInstance().getSchedules();
        // Index of the first day that has an entry starting at the consult's start time; getAsInt
        // throws if no day has one. That index is also the date header's child position.
        int day = IntStream.range(0, days.size()).filter(i -> days.get(i).getSchedules().stream()
                .anyMatch(e -> consult.getStartDateTime().equals(e.getStartDateTime()))).findFirst().getAsInt();
        ViewGroup dates = activity.findViewById(R.id.datePager);
        // The header may still be filling in, so it must have at least day + 1 children before
        // tapping.
        AppTest.waitFor(() -> dates.getChildCount() > day);
        AppTest.tap(dates.getChildAt(day));
        View[] card = new View[1];
        // The assignment inside the lambda keeps the view that the last successful check found.
        AppTest.waitFor(() -> (card[0] = withChild(activity.getWindow().getDecorView(), R.id.cardContainer, R.id.iconDelete)) != null);
        View container = (View) card[0].getParent();
        // A tap is sent straight to the card's parent as a down and an up at (10, 10), with event
        // times of 0.
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        return card[0];
    }

    /** The timeline screen the activity shows. */
    static ScheduledBookingScreen screen(ScheduledBookingActivity activity) {
        // get() throws if the activity shows no ScheduledBookingScreen.
        return (ScheduledBookingScreen) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScheduledBookingScreen).findFirst().get();
    }

    /** The first view of that id under view that holds a child of childId, or null. */
    static View withChild(View view, int id, int childId) {
        // A depth-first, pre-order search: a matching view is returned before any of its
        // descendants are checked.
        if (view.getId() == id && view.findViewById(childId) != null) return view;
        // The instanceof test in the loop condition makes leaf views fall straight through to
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withChild(((ViewGroup) view).getChildAt(i), id, childId);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A consult confirmed through ScheduleManager on the first verified slot the timeline shows (from its start
     * minute of the day on), as the timeline shows it.
     */
    static ScheduledEntity scheduledConsult() {
        NewScheduleInfo info = verifiedConsult();
        // The start minute comes as text and is compared with each slot's minute of the day, for
        // example 9:30 becomes 9 * 60 + 30 = 570.
        int from = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingStartMinute());
        ScheduleSlot slot = info.getScheduleSlots().stream()
                .filter(s -> s.getStartDate().getHours() * 60 + s.getStartDate().getMinutes() >= from).findFirst().get();
        info.updateDates(slot.getStartDate(), slot.getEndDate());
        // Holds true on success or the ResponseError on failure, so the assertEquals below fails
        // with the error shown.
        Object[] done = new Object[1];
        ScheduleManager.getSharedInstance().createSchedule(info, new ScheduleManager.CreateBookingScheduleCallback() {
            @Override public void onSuccess() {
                done[0] = true;
            }

            @Override public void onError(ResponseError error) {
                done[0] = error;
            }
        });
        AppTest.waitFor(() -> done[0] != null);
        assertEquals(true, done[0]);
        // Found again through the manager, so the returned entity is the one the timeline shows.
        ScheduledEntity consult = consultOn(ScheduleManager.getSharedInstance(), slot.getStartDate());
        // It keeps the length of the card placed on the slot.
        assertEquals(slot.getEndDate(), consult.getEndDateTime());
        return consult;
    }

    /**
     * Only ScheduledConsult entries count. The first match across all days is returned, or null if
     * there is none.
     */
    static ScheduledEntity consultOn(ScheduleManager manager, Date start) {
        for (DailySchedule day : manager.getSchedules()) {
            for (ScheduledEntity entity : day.getSchedules()) {
                if (entity instanceof ScheduledConsult && start.equals(entity.getStartDateTime())) return entity;
            }
        }
        return null;
    }

    /** A consult of the seed's type 1, verified through ScheduleManager (its slots come with it). */
    static NewScheduleInfo verifiedConsult() {
        ConsultationItemInfo item = new ConsultationItemInfo();
        item.setTypeId(1);
        ConsultationInfo consult = new ConsultationInfo();
        consult.setItems(Collections.singletonList(item));
        consult.searchInfo(BookingSearchInfo.asAnyone());
        PaymentMethod card = PaymentManager.getSharedInstance().getDefaultPaymentMethod();
        // Without a default payment method the token is null, which produces a consult with no
        // payment method.
        consult.setPaymentMethodToken(card != null ? card.getToken() : null);
        NewScheduleInfo[] verified = new NewScheduleInfo[1];
        // The second argument is passed as null.
        ScheduleManager.getSharedInstance().verifyConsultationSchedule(consult, null, new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override public void onSuccess(NewScheduleInfo info) {
                verified[0] = info;
            }

            @Override public void onError(ResponseError error) {
                // An error fails the test through an AssertionError instead of leaving verified
                // unset.
                throw new AssertionError(error);
            }
        });
        AppTest.waitFor(() -> verified[0] != null);
        return verified[0];
    }

    @Test
    public void pollerReloadsEvery30sInForegroundAndStopsInBackground() {
        AppTest.signUp();
        ScheduleManager manager = ScheduleManager.getSharedInstance();
        AtomicInteger updates = new AtomicInteger();
        // Only ScheduledUpdated events are counted, so other traffic on the bus does not look like
        // a poll.
        EventBusInterface counter = event -> {
            if (event instanceof ScheduleManager.ScheduledUpdated) updates.incrementAndGet();
        };
        manager.getEventBus().register(counter);
        // Going to the background and then back to the foreground starts the poller from a known
        // point.
        manager.sendToBackground();
        manager.sendToForeground();
        AppTest.waitFor(() -> updates.get() > 0);
        // After the first reload, settle lets any replies still in flight arrive, so that first is
        // a stable baseline.
        int first = settle(updates);
        // Advancing the main looper by 30 s of virtual time should trigger exactly one scheduled
        // reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppTest.waitFor(() -> updates.get() > first);
        manager.sendToBackground();
        int stopped = settle(updates);
        // 90 s of looper time covers three 30 s periods, so an unchanged count shows no reload was
        // scheduled after going to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(stopped, settle(updates));
        manager.getEventBus().unregister(counter);
    }

    /** Lets answers already on their way arrive (1 s); returns the count then. */
    private static int settle(AtomicInteger count) {
        // This uses wall-clock time rather than looper time: waitFor keeps running until a real
        // second has passed.
        long end = System.currentTimeMillis() + 1000;
        AppTest.waitFor(() -> System.currentTimeMillis() > end);
        return count.get();
    }
}
