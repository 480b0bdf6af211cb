/*
 * Robolectric tests that sign up a fresh user through AppTest, then drive the payments, promo-code
 * and promotion screens and check the results on the shared singleton managers. Asynchronous work
 * is awaited with AppTest.waitFor, or by advancing the main looper's clock with idle. Screens are
 * located with find, which searches nested fragment managers by tag. Their words are checked with
 * texts, which gathers every TextView's text under a view.
 */
package com.lorlador.lorlador.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.google.firebase.messaging.RemoteMessage;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.interstitials.eligible.manager.EligiblePromosManager;
import com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager;
import com.lorlador.lorlador.interstitials.promotions.screen.ReferralPromotionDialog;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentGatewayType;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.payment.screen.PaymentsScreen;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

// Payment methods; promo codes and credits; in-app promotions.
@RunWith(RobolectricTestRunner.class)
public class PromoPaymentTest {

    /**
     * Robolectric's application, used only to build PromoActivity launch intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws; a circular reveal opens a screen
    public void cardAddedOnItsScreenIsDefaultThenListedThenRemoved() {
        AppTest.signUp();
        PaymentManager payments = PaymentManager.getSharedInstance();
        // The first card, typed on the add-card screen (opened by a circular reveal), becomes the
        // default: its "Added" dialog closes by itself and closes the payments with it.
        PaymentsActivity adding = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        // With no card on file yet, saving this one makes it the default and finishes the
        // activity, as the next assertions check.
        addCard(adding, "4111 1111 1111 1111");
        assertTrue(adding.isFinishing());
        PaymentMethod card = payments.getDefaultPaymentMethod();
        assertEquals("Personal", card.getLabel());

        // A second card returns to the list, which shows both; the default stays.
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class).setup().visible().get();
        addCard(activity, "5555 5555 5555 4444");
        assertFalse(activity.isFinishing());
        ListView list = activity.findViewById(R.id.list_view);
        // Uses >= 2 rather than == 2, so any extra rows do not stall the wait.
        AppTest.waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // Comparing tokens shows the second card did not take the default from the first.
        assertEquals(card.getToken(), payments.getDefaultPaymentMethod().getToken());

        // A one-element array lets the callback lambda set a flag that the wait can read, since a
        // lambda may capture only effectively final locals.
        final boolean[] removed = new boolean[1];
        payments.removePaymentMethod(card.getToken(), (success, error) -> removed[0] = success);
        AppTest.waitFor(() -> removed[0]);
        // Two cards were added and one was removed, so the cache holds one.
        assertEquals(1, payments.getCachedPaymentMethods().size());

        // Adding a card: its page opens the accepted cards, each with its image.
        activity.findViewById(R.id.add_payment_method).performClick();
        // The support button exists only once the add-card page has opened, so the tap waits for
        // it.
        AppTest.waitFor(() -> activity.findViewById(R.id.support_btn) != null);
        AppTest.tap(activity.findViewById(R.id.support_btn));
        AppTest.waitFor(() -> activity.findViewById(R.id.card_image) != null && activity.findViewById(R.id.card_name) != null);
        assertEquals("Visa", ((TextView) activity.findViewById(R.id.card_name)).getText().toString());
        // They start in the middle of their loop, so they can be swiped both ways.
        ViewPager cards = activity.findViewById(R.id.imagePager);
        // Integer division picks the middle: with a pager count of 7, the current item must be 3.
        assertEquals(cards.getAdapter().getCount() / 2, cards.getCurrentItem());
    }

    // Types a card on the add-card screen and saves it; its "Added" dialog closes by itself.
    private static void addCard(PaymentsActivity activity, String number) {
        activity.findViewById(R.id.add_payment_method).performClick();
        // Lets a second of main-looper time pass so the add-card screen has opened before its
        // fields are looked up.
        idle(1);
        // The form's first three children are filled as number, expiry and security code, so this
        // depends on that child order.
        ViewGroup form = activity.findViewById(R.id.card_form);
        ((TextView) form.getChildAt(0)).setText(number);
        ((TextView) form.getChildAt(1)).setText("12/30");
        ((TextView) form.getChildAt(2)).setText("123");
        ((TextView) activity.findViewById(R.id.holder_name)).setText("Ana Cruz");
        // Runs posted input handling before save is pressed.
        idle(1);
        activity.findViewById(R.id.save).performClick();
        AppTest.waitFor(() -> find(activity.getSupportFragmentManager(), "CardAddScreenSuccess") != null);
        // Three seconds of looper time are given for the success dialog to dismiss itself; the
        // assertion then checks that it is gone.
        idle(3);
        assertNull(find(activity.getSupportFragmentManager(), "CardAddScreenSuccess"));
    }

    /**
     * Advances the main looper's clock by the given seconds, running tasks that fall due in that
     * span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void promoCodeExtraAppliesThenClearsAndUnknownCodeShowsServerError() {
        AppTest.signUp();
        AccountManager accounts = AccountManager.getSharedInstance();
        // The code rides in the launch intent, so setup alone submits it; no typing is needed.
        PromoActivity activity = Robolectric.buildActivity(PromoActivity.class,
                PromoActivity.getLaunchIntent(context, "WELCOME100")).setup().get();
        AppTest.waitFor(() -> accounts.getActivePromo() != null);
        assertEquals("WELCOME100", accounts.getActivePromo().getCode());
        TextView code = activity.findViewById(R.id.code_text);
        assertEquals("WELCOME100", code.getText().toString());
        // The info fragment's gathered text must include "Submitted".
        assertTrue(texts(find(activity.getSupportFragmentManager(), "PromoScreenInfo").getView()).contains("Submitted"));

        // With a promo active, the same button clears it, and the code field becomes editable
        // again.
        activity.findViewById(R.id.code_btn).performClick();
        AppTest.waitFor(() -> accounts.getActivePromo() == null);
        assertTrue(code.isEnabled());

        code.setText("NOSUCHCODE");
        activity.findViewById(R.id.code_btn).performClick();
        AppTest.waitFor(() -> find(activity.getSupportFragmentManager(), "PromoScreenError") != null);
        // An unknown code shows the error fragment with its message and leaves no promo active.
        assertTrue(texts(find(activity.getSupportFragmentManager(), "PromoScreenError").getView()).contains("NOSUCHCODE is not valid"));
        assertNull(accounts.getActivePromo());
    }

    @Test
    public void activePromoKeepsItsCodeWhenTheUserSignsInAgain() {
        // signUp returns the email, which is needed to sign in again below.
        String email = AppTest.signUp();
        AccountManager accounts = AccountManager.getSharedInstance();
        Robolectric.buildActivity(PromoActivity.class, PromoActivity.getLaunchIntent(context, "WELCOME100")).setup();
        AppTest.waitFor(() -> accounts.getActivePromo() != null);
        AppTest.signIn(email);
        // Read right after signIn, with no wait, so the code must already be in place when signIn
        // returns.
        assertEquals("WELCOME100", accounts.getActivePromo().getCode());
    }

    @Test
    public void pushedPromotionIsQueuedAndShownAndAnEligiblePromoIsOffered() {
        AppTest.signUp();
        final PaymentMethod[] added = new PaymentMethod[1];
        // A card is stored before the payments screen opens; the eligible offer checked later
        // speaks of a card.
        PaymentManager.getSharedInstance().addPaymentMethod("card-nonce-5", "Personal", true, "Visa", "12/30",
                PaymentGatewayType.BRAINTREE, (method, message) -> added[0] = method);
        AppTest.waitFor(() -> added[0] != null);
        // The controller is kept so the same activity can be recreated at the end of the test.
        ActivityController<PaymentsActivity> controller = Robolectric.buildActivity(PaymentsActivity.class).setup();
        PaymentsActivity activity = controller.get();
        InAppPromotionsManager promotions = InAppPromotionsManager.getSharedInstance();
        // Emptying the queue first means the latest message can only be the one pushed below.
        promotions.clearQueue();

        Map<String, String> data = new HashMap<>();
        data.put("type", "INTERSTITIAL_MESSAGE");
        data.put("d", "Referrals");
        data.put("title", "Invite friends");
        data.put("mp_message", "Give 200, get 200");
        // The listener service, built by Robolectric, receives the data map directly as an
        // incoming push message.
        Robolectric.setupService(LorladorListenerService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@gcm").setData(data).build());
        AppTest.waitFor(() -> promotions.getLatestMessage() != null);
        promotions.showLatestMessage(activity.getSupportFragmentManager(), "promotion_dialog");
        AppTest.waitFor(() -> find(activity.getSupportFragmentManager(), "promotion_dialog") != null);
        assertTrue(find(activity.getSupportFragmentManager(), "promotion_dialog") instanceof ReferralPromotionDialog);
        // Showing the latest message removes it from the queue, so it reads null afterwards.
        assertNull(promotions.getLatestMessage());

        // Takes the first PaymentsScreen among the activity's top-level fragments; get() throws if
        // there is none.
        PaymentsScreen screen = (PaymentsScreen) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentsScreen).findFirst().get();
        EligiblePromosManager.getSharedInstance().checkAndShowPromos(screen, "eligible_promo");
        AppTest.waitFor(() -> find(screen.getChildFragmentManager(), "eligible_promo") != null);
        String offer = texts(find(screen.getChildFragmentManager(), "eligible_promo").getView());
        assertTrue(offer, offer.contains("A discount for your card"));

        // A rotation re-creates the offer with the same promo.
        PaymentsActivity rotated = controller.recreate().get();
        // After recreation the offer is looked up from the new activity's manager; find also
        // searches child managers, so either placement matches.
        AppTest.waitFor(() -> find(rotated.getSupportFragmentManager(), "eligible_promo") != null);
        String offerAgain = texts(find(rotated.getSupportFragmentManager(), "eligible_promo").getView());
        assertTrue(offerAgain, offerAgain.contains("A discount for your card"));
    }

    /**
     * Depth-first search in getFragments order: a fragment's own tag is checked before its
     * children. Only added fragments have their child managers searched. Returns null when no
     * fragment carries the tag.
     */
    public static Fragment find(FragmentManager manager, String tag) {
        for (Fragment fragment : manager.getFragments()) {
            if (tag.equals(fragment.getTag())) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), tag) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Pre-order walk that appends each TextView's text plus a newline, then recurses into a
     * ViewGroup's children. A group holding TextViews "A" and "B" gives "A\nB\n"; a view that is
     * neither type adds nothing.
     */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
