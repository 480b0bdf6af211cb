/*
 * Covers the booking history and the refer-a-friend screen. The first test books with one add-on
 * through AppTest, cancels through BookingManager, opens HistoryActivity, taps the listed booking
 * and reads HistoryDetailsScreen before and after recreating the activity through the same
 * controller. The second checks the referral code on ReferAFriendActivity, the SMS intent, the
 * tutorial fragment and the email screen's permission dialog, then signs up a second user and sets
 * the invite id to the first user's code until a Referral promo is active.
 */
package com.lorlador.lorlador.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.chat.SupportChatActivity;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.history.manager.HistoryManager;
import com.lorlador.lorlador.history.screen.HistoryDetailsScreen;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.promo.PromoPaymentTest;
import com.lorlador.lorlador.referral.ReferAFriendActivity;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.referral.screen.SendViaEmailScreen;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import java.util.Collections;

// Booking history; refer a friend.
@RunWith(RobolectricTestRunner.class)
public class HistoryReferralTest {

    @Test
    public void aCancelledBookingIsListedAndOpensDetailsWithItsAddOns() {
        AppTest.signUp();
        BookingInfo info = AppTest.bookingInfo();
        AddOnTypeOptions footScrub = new AddOnTypeOptions();
        // Type 101 with choice 1011 set to 10112; the details must later show this add-on as Foot
        // Scrub.
        footScrub.setTypeId(101);
        footScrub.putChoiceId(1011, 10112);
        info.getServiceInfo().setAddOns(Collections.singletonList(footScrub));
        AppTest.book(info);
        String[] cancelled = new String[1]; // "" once cancelled, else the refusal
        // String.valueOf turns a null error into "null", so a refusal without a message still
        // differs from the empty string.
        BookingManager.getSharedInstance().cancelCurrentBooking((success, error) -> cancelled[0] = success ? "" : String.valueOf(error));
        AppTest.waitFor(() -> cancelled[0] != null);
        assertEquals("", cancelled[0]);

        // The controller is kept so this same activity can be recreated later.
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity activity = controller.get();
        // Exactly one transaction is expected: the new user's cancelled booking.
        AppTest.waitFor(() -> HistoryManager.getSharedInstance().getCachedTransactions().size() == 1);
        ListView services = activity.findViewById(R.id.lvServices);
        String shown = PromoPaymentTest.texts(services);
        assertTrue(shown, shown.contains("CANCELLED"));

        // Clicks row 0 with no row view; the list's item click listener still runs.
        services.performItemClick(null, 0, 0);
        AppTest.waitFor(() -> true);
        // findFirst().get() throws if no details screen was added, failing the test there.
        HistoryDetailsScreen details = (HistoryDetailsScreen) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryDetailsScreen).findFirst().get();
        String detail = PromoPaymentTest.texts(details.getView());
        assertTrue(detail, detail.contains("Foot Scrub"));
        // Each value of the session's row has its label.
        for (String label : new String[] {"For", "Time", "Status", "Therapist", "Duration", "Extension", "Tip"}) {
            // withText returns null when no view under the details shows that label.
            assertTrue(label, AppTest.withText(details.getView(), label) != null);
        }

        // A rotation re-creates the details: the same booking shows, and its help opens the support chat.
        HistoryActivity rotated = controller.recreate().get();
        AppTest.waitFor(() -> true);
        // The recreated activity restores its fragments, so a HistoryDetailsScreen is looked up
        // again in the new manager.
        Fragment again = rotated.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryDetailsScreen).findFirst().get();
        String shownAgain = PromoPaymentTest.texts(again.getView());
        assertTrue(shownAgain, shownAgain.contains("Foot Scrub"));
        again.getView().findViewById(R.id.need_help).performClick();
        // The help tap must start the support chat from the rotated activity.
        assertEquals(SupportChatActivity.class.getName(), shadowOf(rotated).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws; a circular reveal opens a screen
    public void referAFriendSharesTheCodeBySmsAndAnInviteAppliesItForAFriend() {
        AppTest.signUp();
        // The first user's referral code, later used as the friend's invite id.
        String code = AccountManager.getSharedInstance().getCurrentUser().getReferralCode();
        ReferAFriendActivity activity = Robolectric.buildActivity(ReferAFriendActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        assertEquals(code, ((TextView) activity.findViewById(R.id.referral_code)).getText().toString());

        activity.findViewById(R.id.send_via_sms).performClick();
        final Intent[] sms = new Intent[1];
        // The assignment inside the condition keeps the intent that getNextStartedActivity removes
        // from the queue.
        AppTest.waitFor(() -> (sms[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, sms[0].getAction());
        String body = sms[0].getStringExtra("sms_body");
        // The code must appear twice: in the message text and as the invite_id parameter.
        assertTrue(body, body.contains("invite code " + code) && body.contains("invite_id=" + code));

        // "How it works" reveals the tutorial, whose first page shows the code; back hides it again.
        AppTest.tap(activity.findViewById(R.id.infoButton));
        Fragment tutorial = PromoPaymentTest.find(activity.getSupportFragmentManager(), "referral_tutorial");
        // Waits until the tutorial is both shown and showing the code.
        AppTest.waitFor(() -> tutorial.getView().isShown() && PromoPaymentTest.texts(tutorial.getView()).contains(code));
        activity.onBackPressed();
        // Back removes the tutorial fragment, while the activity stays.
        AppTest.waitFor(() -> !tutorial.isAdded());

        // The email screen, opened by a circular reveal, resumes and asks for the contact list to show it.
        activity.findViewById(R.id.send_via_email).performClick();
        // One second on the main clock lets the reveal finish before the contacts button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.showContactsButton).performClick();
        Fragment email = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SendViaEmailScreen).findFirst().get();
        // The email screen must already be resumed after the tap; the permission dialog is then
        // awaited as its child.
        assertTrue(email.isResumed());
        AppTest.waitFor(() -> email.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppPermissionDialog));

        // A friend opens the invite link: SplashActivity hands its invite_id to ReferralHelper.
        AppTest.signUp();
        // Called directly with the first user's code, for the second user now signed in.
        ReferralHelper.setInviteId(code);
        AppTest.waitFor(() -> AccountManager.getSharedInstance().getActivePromo() != null);
        // The promo that appeared must be of the Referral type.
        assertEquals(Promo.Type.Referral, AccountManager.getSharedInstance().getActivePromo().getPromoType());
    }
}
