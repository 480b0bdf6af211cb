package com.lorlador.lorlador.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.messages.db.Conversation;
import com.lorlador.lorlador.messages.db.Message;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// The therapist chat of an appointment: send through the queue, the 10 s poll, closing when it ends.
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** A signed-in user's on-demand booking, booked through BookingManager and polled until a therapist took it. */
    public static Appointment bookedAppointment() {
        AppTest.signUp();
        AppTest.book(AppTest.bookingInfo());
        BookingManager bookings = BookingManager.getSharedInstance();
        AppTest.waitFor(() -> {
            bookings.updateRemoteBookingInfo(false);
            return bookings.getSingleAppointment() != null;
        });
        return bookings.getSingleAppointment();
    }

    public static MessagesActivity openChat(String appointmentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                .putExtra("appointmentId", appointmentId);
        return Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
    }

    @Test
    public void therapistChatSendsPollsAndClosesWhenTheAppointmentEnds() {
        Appointment appointment = bookedAppointment();
        MessagesManager messages = MessagesManager.getSharedInstance();
        MessagesActivity activity = openChat(appointment.getId());
        AppTest.waitFor(() -> messages.getCachedConversation(appointment.getId(), Conversation.Type.Client) != null);
        // The white title and back button read on the toolbar's colour.
        int toolbar = ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(((TextView) activity.findViewById(R.id.centerTitle)).getCurrentTextColor(), toolbar) >= 4.5);

        ((EditText) activity.findViewById(R.id.messageText)).setText("Please bring the hot stones");
        activity.findViewById(R.id.sendButton).performClick();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        AppTest.waitFor(() -> ((Message) list.getAdapter().getItem(0)).getId() > 0);

        // The therapist answers on the server; the screen's 10 s poll brings it in.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long conversationId = messages.getCachedConversation(appointment.getId(), Conversation.Type.Client).getId();
        ApiServer.shared().store().insert("conversation_messages", "{\"conversation_id\":" + conversationId
                + ",\"timestamp\":\"" + format.format(new Date(System.currentTimeMillis() + 1000))
                + "\",\"content\":\"Sure, see you soon\",\"provider\":{\"id\":2,\"first_name\":\"Maria\"}}");
        AppTest.waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals("Sure, see you soon", ((Message) list.getAdapter().getItem(1)).getContent());

        // Cancelling the appointment closes the chat. The client state is polled once the cancel has answered: a state
        // answered while it is on its way is stored without telling the screens, and the chat would never hear of the end.
        boolean[] cancelled = new boolean[1];
        BookingManager.getSharedInstance().cancelAppointment(appointment, (success, message) -> cancelled[0] = success);
        AppTest.waitFor(() -> cancelled[0]);
        AppTest.waitFor(() -> {
            BookingManager.getSharedInstance().updateRemoteBookingInfo(false);
            return activity.isFinishing();
        });
        assertTrue(activity.isFinishing());
    }

    @Test
    public void therapistChatClosesWhenItsAppointmentIsRated() {
        Appointment appointment = bookedAppointment();
        MessagesActivity activity = openChat(appointment.getId());
        // Each poll of the client state moves the appointment a step, up to the session; the client ends it and rates it.
        BookingManager bookings = BookingManager.getSharedInstance();
        AppTest.waitFor(() -> {
            bookings.updateRemoteBookingInfo(false);
            return bookings.getSingleAppointment().getStatus() == Appointment.State.Started;
        });
        boolean[] done = new boolean[2];
        bookings.endAppointment(bookings.getSingleAppointment(), (success, message) -> done[0] = success);
        AppTest.waitFor(() -> done[0]);
        bookings.rateAppointment(bookings.getSingleAppointment(), 5, "", 0, null, new ArrayList<>(), (success, error) -> done[1] = success);
        AppTest.waitFor(() -> done[1]);
        assertFalse(activity.isFinishing());
        // The rated appointment leaves the client state, and the chat closes.
        AppTest.waitFor(() -> {
            bookings.updateRemoteBookingInfo(false);
            return activity.isFinishing();
        });
    }
}
