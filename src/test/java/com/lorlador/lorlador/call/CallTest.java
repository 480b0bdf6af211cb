/*
 * Exercises both call directions through the CallsManager shared instance, whose call state the
 * tests poll. The outgoing test books an appointment, taps call in its chat and checks one
 * call_connects record for that appointment on the server. It then opens the started call screen
 * and drives mute, speaker and hang-up. The incoming test feeds a voice push message to the
 * listener service, starts the notification service from the intent it recorded, and answers
 * through the notification's Answer action.
 */
package com.lorlador.lorlador.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.call.manager.CallsManager;
import com.lorlador.lorlador.call.manager.IncomingCallNotificationService;
import com.lorlador.lorlador.messages.MessagesActivity;
import com.lorlador.lorlador.messages.MessagesTest;
import com.lorlador.lorlador.notif.LorladorListenerService;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

// Calls on the Twilio voice stand-in: outgoing to the provider, incoming answered from its notification.
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * Shared singleton read by both tests for the current call state.
     */
    private final CallsManager calls = CallsManager.getSharedInstance();

    @Before
    public void grantAudio() {
        // Grants the platform permission before each test; the app's own permission dialog still
        // appears and is accepted in openCall.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the call screen of this intent and accepts the app's own audio permission dialog, after which it answers. */
    private static CallActivity openCall(Intent intent) {
        CallActivity call = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        // Waits for a permission dialog whose Dialog exists, since its accept button can only be
        // found after that.
        AppTest.waitFor(() -> findDialog(call) != null);
        findDialog(call).getDialog().findViewById(R.id.acceptButton).performClick();
        return call;
    }

    private static AppPermissionDialog findDialog(FragmentActivity activity) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments that have not created their Dialog yet are skipped, so only one that has
            // can be returned.
            if (fragment instanceof AppPermissionDialog && ((AppPermissionDialog) fragment).getDialog() != null) {
                return (AppPermissionDialog) fragment;
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void outgoingCallFromTheTherapistChat() {
        Appointment appointment = MessagesTest.bookedAppointment();
        MessagesActivity chat = MessagesTest.openChat(appointment.getId());
        AppTest.waitFor(() -> shadowOf(chat).getOptionsMenu() != null);
        shadowOf(chat).getOptionsMenu().findItem(R.id.call).getActionView().performClick();
        Intent[] next = new Intent[1];
        AppTest.waitFor(() -> (next[0] = shadowOf(chat).getNextStartedActivity()) != null);
        // Raw Predicate, hence the warning suppression; it matches server rows by the appointment
        // id in their JSON text.
        Predicate connect = row -> row.toString().contains("\"appointment\":\"" + appointment.getId() + "\"");
        assertEquals(1, ApiServer.shared().store().find("call_connects", connect).size());

        CallActivity call = openCall(next[0]);
        // While it rings, the title reads Calling and Answer is hidden with its group.
        assertEquals("Calling", ((TextView) call.findViewById(R.id.callTitle)).getText().toString());
        assertFalse(call.findViewById(R.id.answerButton).isShown());
        // The call connects asynchronously; the contact name and timer are checked only after the
        // state turns OnGoing.
        AppTest.waitFor(() -> calls.getCallState() == CallsManager.CallState.OnGoing);
        assertEquals(appointment.getProvider().getFirstName() + " " + appointment.getProvider().getLastName(),
                ((TextView) call.findViewById(R.id.contactName)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.timer).getVisibility());
        call.findViewById(R.id.muteButton).performClick();
        // Mute must show in both places: the manager's state and the button's activated look.
        assertTrue(calls.isOnGoingCallMuted() && call.findViewById(R.id.muteButton).isActivated());
        call.findViewById(R.id.speakerButton).performClick();
        assertTrue(call.findViewById(R.id.speakerButton).isActivated());
        call.findViewById(R.id.dropButton).performClick();
        // Dropping returns the manager to Free with no waiting, and the screen starts finishing.
        assertEquals(CallsManager.CallState.Free, calls.getCallState());
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingCallIsAnsweredFromItsNotification() {
        AppTest.signUp();
        LorladorListenerService push = Robolectric.buildService(LorladorListenerService.class).create().get();
        // The data carries the voice call type, a call id, and a URL-encoded caller name and
        // designation, which the notification text below shows decoded.
        push.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("twi_message_type", "twilio.voice.call").addData("twi_call_sid", "CA42")
                .addData("twi_params", "user_display_name=Dr.%20Reyes&user_designation=Doctor").build());
        AppTest.waitFor(() -> calls.getCallState() == CallsManager.CallState.Incoming);

        // The push handling started the notification service; Robolectric only records started
        // services, so its intent is replayed into a service built here.
        Intent incoming = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        IncomingCallNotificationService service = Robolectric.buildService(IncomingCallNotificationService.class, incoming)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Dr. Reyes is calling.(Doctor)", shadowOf(notification).getContentText().toString());
        assertEquals("Decline", notification.actions[0].title.toString());
        assertEquals("Answer", notification.actions[1].title.toString());

        // The Answer action's pending intent is unwrapped to its saved intent, which opens the
        // call screen.
        CallActivity call = openCall(shadowOf(notification.actions[1].actionIntent).getSavedIntent());
        AppTest.waitFor(() -> calls.getCallState() == CallsManager.CallState.OnGoing);
        assertEquals("Dr. Reyes", ((TextView) call.findViewById(R.id.contactName)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.timer).getVisibility());
        // Once the call is answered, the answer controls are no longer shown.
        assertFalse(call.findViewById(R.id.answerLayout).isShown());
    }
}
