/*
 * Checks that AppScreenActivity puts exactly one screen into its fragmentContainer and that the
 * screen survives recreation without getFragment being called again. The subclass Host counts its
 * getFragment calls in a static field, which outlives the activity instance that recreate
 * replaces.
 */
package com.lorlador.lorlador.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.screen.AppScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppScreenActivityTest {

    public static class Screen extends AppScreen {
        @Override
        public int getLayoutId() {
            // Uses a platform layout, so the screen needs no resources from the app.
            return android.R.layout.simple_list_item_1;
        }
    }

    public static class Host extends AppScreenActivity {
        /**
         * Static, so the count spans both the first instance and the recreated one. The test must
         * reset it first because other tests may have run in the same class loading.
         */
        static int screensMade = 0;

        @Override
        public AppScreen getFragment() {
            screensMade++;
            return new Screen();
        }

        @Override
        public boolean hasToolbar() {
            return false;
        }
    }

    @Test
    public void placesItsScreenOnceAcrossARecreation() {
        Host.screensMade = 0;
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        controller.recreate();

        Host host = controller.get();
        int inContainer = 0;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragmentContainer) {
                inContainer++;
                assertTrue(fragment instanceof Screen);
            }
        }
        assertEquals(1, inContainer);
        // One call means the recreated activity reuses the restored fragment instead of making a
        // new screen.
        assertEquals(1, Host.screensMade);
    }
}
