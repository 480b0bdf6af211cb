/*
 * Drives SplashActivity with Robolectric and reads the activities it starts to see where each
 * start leads. A signed-out launch must reach OOBEActivity with a pager of several pages, and a
 * single onboarding page must show its image and title. App links must reach PaymentsActivity, or
 * one MainActivity with routing. Sign-in state lives in AccountManager's shared instance, so each
 * test first logs out or signs up a new user.
 */
package com.lorlador.lorlador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.info.MobileVerifyType;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.oobe.OOBEPageScreen;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.server.ApiServer;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

// The start: the manifest's launcher leads a signed-out user to onboarding; app links are routed.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Drains the main looper after setup so the splash's queued work runs, then returns the first
     * launch not yet taken from the shadow, or null.
     */
    private Intent startSplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        AppTest.waitFor(() -> true);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void signedOutStartShowsTheOnboardingPager() {
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            AccountManager.getSharedInstance().logoutUser();
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher entry is itself the splash.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Intent next = startSplash(launch);
        assertEquals(OOBEActivity.class.getName(), next.getComponent().getClassName());
        OOBEActivity oobe = Robolectric.buildActivity(OOBEActivity.class, next).setup().get();
        ViewPager pager = findPager(oobe.getWindow().getDecorView());
        assertNotNull(pager);
        assertTrue(pager.getAdapter().getCount() > 1);
    }

    @Test
    public void onboardingPageMadeWithAnImageShowsIt() {
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            AccountManager.getSharedInstance().logoutUser();
        }
        OOBEActivity oobe = Robolectric.buildActivity(OOBEActivity.class).setup().get();
        OOBEPageScreen page = OOBEPageScreen.newInstance(R.drawable.avatar_placeholder, "Welcome", "Book a service");
        // commitNow attaches the page synchronously, so its view exists when the image and title
        // are looked up.
        oobe.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppTest.waitFor(() -> true);
        ImageView image = page.requireView().findViewById(R.id.oobe_page_image);
        // Without the image the view holds only an empty bitmap, which has no size.
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
        assertEquals("Welcome", ((TextView) page.requireView().findViewById(R.id.oobe_page_title)).getText().toString());
    }

    @Test
    public void appLinkIsRoutedToItsScreenWhenSignedIn() {
        AppTest.signUp();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lorlador.com/app/payments"))
                .setClassName(context, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        AppTest.waitFor(() -> true);
        boolean main = false, payments = false;
        // getNextStartedActivity removes each intent it returns, so the loop visits every launch
        // once and ends on null; PaymentsActivity only has to be among them.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            main |= MainActivity.class.getName().equals(next.getComponent().getClassName());
            payments |= PaymentsActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(payments);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void linkToTheHomeStartsItOnceWithItsRouting() throws Exception {
        AppTest.signUp();
        // The home opens for a user with a verified mobile number (the "SMS" code read from the server's store).
        String number = "+639170000023";
        boolean[] done = new boolean[1];
        // The callback stores ok, so the wait ends only once the server accepts the number; a
        // refusal spins until waitFor's 60 s timeout.
        AccountManager.getSharedInstance().updateMobileNumber(number, MobileVerifyType.SMS, (ok, message) -> done[0] = ok);
        AppTest.waitFor(() -> done[0]);
        String code = new JSONObject(ApiServer.shared().store().find("number_codes",
                (Predicate) r -> r.toString().contains(number)).get(0).toString()).getString("code");
        // done is reused inverted: it is true after the request, and this callback sets it to !ok,
        // so ok=true gives done[0]=false and ends the wait below.
        AccountManager.getSharedInstance().validateCode(number, code, (ok, message) -> done[0] = !ok);
        AppTest.waitFor(() -> !done[0]);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lorlador.com/app"))
                .setClassName(context, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        AppTest.waitFor(() -> true);
        int mains = 0;
        // Every launch must be MainActivity with a routing extra, and the count must come to
        // exactly 1, so a second start of the home fails.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; mains++) {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.hasExtra("routing"));
        }
        assertEquals(1, mains);
    }

    /**
     * Depth-first search that returns the first ViewPager met, the root included, or null when the
     * tree has none.
     */
    private static ViewPager findPager(android.view.View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
