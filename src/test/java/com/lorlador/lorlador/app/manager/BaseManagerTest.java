/*
 * Checks that callbacks wrapped by safeFinishCallback run on the main thread even when invoked
 * from a worker, and that reset drops wrappers created before it while wrappers made afterward
 * still deliver.
 */
package com.lorlador.lorlador.app.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseManagerTest {

    @Test
    public void safeCallbacksArriveOnMainAndNotAfterAReset() throws Exception {
        BaseManager manager = new BaseManager() { };
        List<String> heard = new ArrayList<>();
        BaseManager.FinishCallback callback = (success, message) ->
                heard.add(message + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));

        // Two wrappers are taken before the reset: one is fired now from a worker, the other is
        // kept to be fired after the reset.
        BaseManager.FinishCallback beforeReset = manager.safeFinishCallback(callback);
        BaseManager.FinishCallback fromWorker = manager.safeFinishCallback(callback);
        Thread worker = new Thread(() -> fromWorker.onFinish(true, "answer"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        manager.reset();
        beforeReset.onFinish(true, "stale");
        manager.safeFinishCallback(callback).onFinish(true, "fresh");
        // A wrapper around null is invoked to show that it adds nothing to the list and does not
        // throw.
        manager.safeFinishCallback(null).onFinish(false, "nobody");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("answer@main", "fresh@main"), heard);
    }
}
