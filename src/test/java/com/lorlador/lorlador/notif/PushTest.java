/*
 * Feeds RemoteMessage payloads to a Robolectric-built LorladorListenerService and checks what
 * follows. It looks at notifications posted to the shadow NotificationManager, the LAUNCH_INTENT
 * each notification's tap carries, a promotion dialog on the home screen, and the device token
 * stored by ApiServer. labResultPush supplies a shared payload, and shown reads the posted
 * notifications after pending looper work has run.
 */
package com.lorlador.lorlador.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.chat.SupportChatActivity;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.notifications.NotificationListActivity;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Predicate;

// A push payload becomes its notification and route; a new token reaches the server.
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void pushShowsItsNotificationAndNewTokenIsSent() {
        AppTest.signUp();
        Context context = RuntimeEnvironment.getApplication();
        // The service is only built and created, then its callbacks are called directly, as the
        // messaging library would call them.
        LorladorListenerService service = Robolectric.buildService(LorladorListenerService.class).create().get();
        service.onMessageReceived(labResultPush());
        List<Notification> shown = shown(context);
        assertEquals(1, shown.size());
        // The content PendingIntent's saved intent wraps the real route as a parcelable
        // LAUNCH_INTENT extra; for a lab result it must target the notification list.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Intent route = tap.getParcelableExtra("LAUNCH_INTENT");
        assertEquals(NotificationListActivity.class.getName(), route.getComponent().getClassName());

        service.onNewToken("push-token-7");
        // A raw Predicate matches device rows by string form, so any row containing the token
        // proves it reached the server.
        Predicate sent = row -> row.toString().contains("push-token-7");
        // The token upload is asynchronous, so the store is polled before the final assertion.
        AppTest.waitFor(() -> !ApiServer.shared().store().find("devices", sent).isEmpty());
        assertFalse(ApiServer.shared().store().find("devices", sent).isEmpty());
    }

    @Test
    public void supportChatNotificationStillOpensTheChatAfterALaterPush() {
        AppTest.signUp();
        Context context = RuntimeEnvironment.getApplication();
        LorladorListenerService service = Robolectric.buildService(LorladorListenerService.class).create().get();
        // The aps payload names the current user's id on the CUSTOMER channel, so the chat push is
        // addressed to the signed-in user.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("category", "IN_APP_CHAT_NEW_MESSAGE").addData("alert", "Support replied")
                .addData("aps", "{\"channel\":\"CUSTOMER\",\"user_id\":"
                        + AccountManager.getSharedInstance().getCurrentUserId() + "}").build());
        service.onMessageReceived(labResultPush());
        List<Notification> shown = shown(context);
        // Two notifications show the later lab push did not replace the chat's.
        assertEquals(2, shown.size());
        String chatTitle = context.getString(R.string.support_chat);
        // The posted order is not relied on; the chat notification is picked by its title.
        Notification chat = chatTitle.equals(shown.get(0).extras.getString(Notification.EXTRA_TITLE)) ? shown.get(0) : shown.get(1);
        Intent route = shadowOf(chat.contentIntent).getSavedIntent().getParcelableExtra("LAUNCH_INTENT");
        assertEquals(SupportChatActivity.class.getName(), route.getComponent().getClassName());
    }

    @Test
    public void promotionPushShowsItsDialogOnTheHomeAndItsButtonOpensPromos() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        androidx.fragment.app.Fragment home = main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
        Robolectric.buildService(LorladorListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("type", "INTERSTITIAL_MESSAGE").addData("mp_message", "10% off your next massage")
                .addData("d", "Promos").addData("ext", "{\"p_code\":\"SPRING10\"}").build());
        // The dialog is added to the home fragment's child manager under the promotion_dialog tag.
        AppTest.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("promotion_dialog") != null);
        home.getChildFragmentManager().findFragmentByTag("promotion_dialog").getView().findViewById(R.id.doneButton).performClick();
        Intent promos = shadowOf(main).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), promos.getComponent().getClassName());
        // The p_code from the ext JSON must reach PromoActivity as its promoCode extra.
        assertEquals("SPRING10", promos.getStringExtra("promoCode"));
    }

    private static RemoteMessage labResultPush() {
        return new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("category", "MEDICAL_RECORD").addData("alert", "Your lab results are ready")
                .addData("screen", "LAB_RESULT").build();
    }

    /** The notifications on show once the main looper is idle. */
    private static List<Notification> shown(Context context) {
        // The condition is true at once, so the call only lets pending main-looper work post its
        // notifications before they are read.
        AppTest.waitFor(() -> true);
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
