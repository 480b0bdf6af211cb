package com.lorlador.lorlador.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.ui.listener.BackPressListener;
import com.lorlador.lorlador.ui.screen.AppScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenWithOverlayActivityTest {

    public static class Host extends ScreenWithOverlayActivity {
        @Override
        public AppScreen getFragment() {
            return new AppScreenActivityTest.Screen();
        }
    }

    // An overlay that takes one back press, then lets the next through.
    public static class Overlay extends Fragment implements BackPressListener {
        int taken = 0;

        @Override
        public boolean onBackPressed() {
            return taken++ == 0;
        }
    }

    @Test
    public void backGoesToTheOverlayFirstAndResultsReachObservers() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Overlay overlay = new Overlay();
        host.getSupportFragmentManager().beginTransaction()
                .add(host.getOverlayContainerId(), overlay).commitNow();
        List<Integer> results = new ArrayList<>();
        host.registerObserver((requestCode, resultCode, data) -> results.add(requestCode));

        host.onBackPressed();
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());

        Intent request = new Intent(Intent.ACTION_VIEW);
        host.startActivityForResult(request, 7);
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals(List.of(7), results);
    }
}
