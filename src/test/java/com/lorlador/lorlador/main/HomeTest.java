/*
 * Drives MainActivity and SplashActivity under Robolectric, after AppTest.signUp, against the
 * server's Store. start reads which screen the splash opens next. call runs any ServicesManager or
 * AccountManager action and blocks until its callback reports success. The tests check four
 * things: the mobile-number gate before the home shell, one opening per side-menu choice, that the
 * launch intent resolves, and the catalogue, nearby providers and favourite ranks. Favourite
 * seeding changes the shared Store, so that test restores the providers seed in a finally block.
 */
package com.lorlador.lorlador.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.info.MobileVerifyType;
import com.lorlador.lorlador.app.SplashActivity;
import com.lorlador.lorlador.main.screen.SideBarScreen;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.settings.UpdateMobileNumberActivity;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Store;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

// Home shell and the catalogue/favourites data behind the booking screens.
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Fixed LAT and LNG pair passed to every catalogue call in this class.
     */
    private static final double LAT = 14.5547, LNG = 121.0244;

    /**
     * Returns the class name of the first activity the splash starts, or null if it started none.
     */
    private static String start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * done[0] marks that the callback has fired and done[1] records its success flag; the wait
     * ends on either outcome, and only then is success asserted, so a failure shows up as an
     * assertion.
     */
    private static boolean[] call(java.util.function.Consumer<ServicesManager.FinishCallback> action) {
        boolean[] done = new boolean[2];
        action.accept((success, message) -> {
            done[0] = true;
            done[1] = success;
        });
        AppTest.waitFor(() -> done[0]);
        assertTrue(done[1]);
        return done;
    }

    @Test
    public void signedInStartShowsTheHomeShellOnceTheMobileNumberIsSet() throws Exception {
        AppTest.signUp();
        // A new account without a mobile number is sent to UpdateMobileNumberActivity instead of
        // the home shell.
        assertEquals(UpdateMobileNumberActivity.class.getName(), start());

        String number = "+639171234567";
        AccountManager accounts = AccountManager.getSharedInstance();
        call(cb -> accounts.updateMobileNumber(number, MobileVerifyType.SMS, cb));
        // The code "sent by SMS" is read from the server's store (its Gson lives outside the sandbox).
        List<?> codes = (List<?>) Store.class.getMethod("find", String.class, Predicate.class)
                .invoke(ApiServer.shared().store(), "number_codes", (Predicate<Object>) r -> r.toString().contains(number));
        // Takes the first matching record, so at least one stored code for this number must exist
        // or get(0) throws.
        String code = new JSONObject(codes.get(0).toString()).getString("code");
        call(cb -> accounts.validateCode(number, code, cb));
        // After the code is validated, the same splash start now leads to MainActivity.
        assertEquals(MainActivity.class.getName(), start());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        // The home shell hosts MenuScreen in the main container, SideBarScreen in the side bar,
        // and a fragment tagged notifications_overlay.
        assertTrue(main.getSupportFragmentManager().findFragmentById(main.getMainContainerId()) instanceof MenuScreen);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.sideBarMenu) instanceof SideBarScreen);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("notifications_overlay"));
    }

    @Test
    public void aSideMenuEntryOpensItsScreenOnlyOnce() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppTest.waitFor(() -> true);
        // Set aside what the home start opens by itself (the location request).
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // The side menu is opened and closed without its slide, which draws no frames here.
        DrawerLayout drawer = main.findViewById(R.id.rootLayout);
        drawer.openDrawer(GravityCompat.START, false);
        // The entry is tapped while the drawer is open; the screen it leads to is only checked
        // after the close and the looper idle.
        AppTest.tap(main.findViewById(R.id.payments_cell));
        drawer.closeDrawer(GravityCompat.START, false);
        idle();
        // The payments cell leads to PaymentsActivity once the drawer has closed and the looper
        // has run.
        Intent payments = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), payments.getComponent().getClassName());

        // Back home, the menu is opened and closed again without a choice: nothing opens.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        drawer.closeDrawer(GravityCompat.START, false);
        idle();
        // A second open and close with no tap must not start the earlier choice again.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theHomeLaunchWithARequestCodeOpensTheHomeShell() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Request code 1 is passed, and the started intent is then read back from the shadow.
        MainActivity.launch(main, 1);
        Intent home = shadowOf(main).getNextStartedActivity();
        // The intent names a screen of the manifest that the system can start.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // resolveActivity returns null when no manifest entry matches, so a non-null result shows
        // the intent can be started.
        assertNotNull(main.getPackageManager().resolveActivity(home, 0));
    }

    /**
     * Advances the main looper's clock by one second and runs every task that falls due in that
     * time, such as delayed drawer callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void catalogueProvidersAndFavouriteRanks() throws Exception {
        AppTest.signUp();
        ServicesManager services = ServicesManager.getSharedInstance();
        // The catalogue load must succeed and fill the cached service type list.
        call(cb -> services.reloadServiceData(LAT, LNG, cb));
        assertFalse(services.getCachedServiceTypesList().isEmpty());

        // Holds either the provider list or the error message; on an error the cast below fails,
        // and so does the test.
        Object[] nearby = new Object[1];
        services.fetchNearbyProviders(LAT, LNG, null, null, null, new ServicesManager.NearbyProvidersCallback() {
            @Override
            public void onSuccess(List<Provider> providers, double etaNearest, double etaPadding, String url) {
                nearby[0] = providers;
            }

            @Override
            public void onError(String message) {
                nearby[0] = message;
            }
        });
        AppTest.waitFor(() -> nearby[0] != null);
        assertFalse(((List<?>) nearby[0]).isEmpty());

        // Favourites of the signed-in user (profile 0): two providers, then the second moved to the top.
        Store store = ApiServer.shared().store();
        // The Store method is reached by reflection, and the providers seed is read as JSON array
        // text.
        String providers = Store.class.getMethod("seedArray", String.class).invoke(store, "providers").toString();
        // The regex replaces the closing bracket with a third provider, id 3, on service type 1,
        // so the array grows by one element.
        store.putSeed("providers", providers.replaceFirst("]$", ",{\"id\":3,\"first_name\":\"Cy\",\"service_type_ids\":[1]}]"));
        try {
            call(cb -> services.addFavorite(0, 1, 1, "massage", cb));
            call(cb -> services.addFavorite(0, 3, 1, "massage", cb));
            // Favourites are looked up by the same triple used to add them: 0, the provider id and
            // 1.
            long second = services.getFavoriteId(0, 3, 1);
            call(cb -> services.reorderFavorite(0, second, 1, cb));
            // Reordering the second favourite to rank 1 pushes the first one down to rank 2.
            assertEquals(1, services.getCachedFavorite(0, 3, 1).getRank());
            assertEquals(2, services.getCachedFavorite(0, 1, 1).getRank());
        } finally {
            // Restores the original providers seed even when an assertion fails, so later tests
            // see the unchanged catalogue.
            store.putSeed("providers", providers);
        }
    }
}
