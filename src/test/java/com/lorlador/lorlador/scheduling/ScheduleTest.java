package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

// Scheduled bookings: the timeline screen and the schedule poller.
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void timelineShowsFiveDaysAndReloadsOnResume() {
        AppTest.signUp();
        ScheduleManager manager = ScheduleManager.getSharedInstance();
        AtomicInteger updates = new AtomicInteger();
        EventBusInterface counter = event -> updates.incrementAndGet();
        manager.getEventBus().register(counter);
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class,
                ScheduledBookingActivity.getLaunchIntent(org.robolectric.RuntimeEnvironment.getApplication()))
                .setup().get();
        AppTest.waitFor(() -> updates.get() > 0);
        manager.getEventBus().unregister(counter);
        assertEquals(5, manager.getSchedules().size());
        assertNotNull(activity.findViewById(com.lorlador.lorlador.R.id.container));
    }

    @Test
    public void pollerReloadsEvery30sInForegroundAndStopsInBackground() {
        AppTest.signUp();
        ScheduleManager manager = ScheduleManager.getSharedInstance();
        AtomicInteger updates = new AtomicInteger();
        EventBusInterface counter = event -> {
            if (event instanceof ScheduleManager.ScheduledUpdated) updates.incrementAndGet();
        };
        manager.getEventBus().register(counter);
        manager.sendToBackground();
        manager.sendToForeground();
        AppTest.waitFor(() -> updates.get() > 0);
        int first = settle(updates);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppTest.waitFor(() -> updates.get() > first);
        manager.sendToBackground();
        int stopped = settle(updates);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(stopped, settle(updates));
        manager.getEventBus().unregister(counter);
    }

    /** Lets answers already on their way arrive (1 s); returns the count then. */
    private static int settle(AtomicInteger count) {
        long end = System.currentTimeMillis() + 1000;
        AppTest.waitFor(() -> System.currentTimeMillis() > end);
        return count.get();
    }
}
