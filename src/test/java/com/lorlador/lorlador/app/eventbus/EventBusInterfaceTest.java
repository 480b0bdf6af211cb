/*
 * Checks that a subscriber registered on a fresh EventBus receives, on the main looper, an event
 * posted from a worker thread, and receives nothing posted after it is unregistered.
 */
package com.lorlador.lorlador.app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class EventBusInterfaceTest {

    // Public, as the screens are: on the JVM EventBus 2.4 cannot call into a non-public class.
    public static class Subscriber implements EventBusInterface {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onEventMainThread(Object event) {
            // Tags each event with the thread that delivered it, so the assertion can tell
            // main-thread delivery from a direct call on the poster's thread.
            heard.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));
        }
    }

    @Test
    public void subscribersHearPostsFromAnyThreadOnMainUntilUnregistered() throws Exception {
        EventBus bus = new EventBus();
        Subscriber subscriber = new Subscriber();
        bus.register(subscriber);

        Thread worker = new Thread(() -> bus.post("update"));
        worker.start();
        worker.join();
        // Main-thread delivery is queued on the looper; idling it here runs the pending delivery
        // before unregistering.
        shadowOf(Looper.getMainLooper()).idle();
        bus.unregister(subscriber);
        bus.post("later");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("update@main"), subscriber.heard);
    }
}
