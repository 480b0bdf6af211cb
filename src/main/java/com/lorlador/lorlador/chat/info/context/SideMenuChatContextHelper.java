package com.lorlador.lorlador.chat.info.context;

import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This utility class contains helpers to make dealing with the side-menu flow easy.
 */
public final class SideMenuChatContextHelper {

    //keep a weak reference so the host object can be garbage collected within this helper's scope
    private static WeakReference<BookingOptionsChatPayloadGenerator> optionsGeneratorRef;

    /**
     * Null clears the generator. A non-null generator is held only weakly, so once it is
     * collected, booking options are left out of new contexts.
     */
    public static void setOptionsGenerator(BookingOptionsChatPayloadGenerator generator) {
        if (generator != null) {
            optionsGeneratorRef = new WeakReference<>(generator);
        } else {
            optionsGeneratorRef = null;
        }
    }

    /**
     * Generates a new context object for the side-menu flow.
     *
     * @return A newly generated <code>SupportChatContext</code>
     */
    public static SupportChatContext generateContext() {
        // Booking options and appointments use different payload names, so neither overwrites the
        // other.
        final SupportChatContextBuilder b = SupportChatContextBuilder.create(SupportChatContextBuilder.SourceSideMenu);

        // merge data

        updateData(b);

        return b.build();
    }

    private static void updateData(SupportChatContextBuilder data) {
        updateBookingOptionsPayload(data);
        updateAppointmentPayload(data);
    }

    private static void updateBookingOptionsPayload(SupportChatContextBuilder data) {
        final BookingOptionsChatPayload payload;
        // No generator, a collected one, or a null payload all leave the booking options out.
        final WeakReference<BookingOptionsChatPayloadGenerator> ref = optionsGeneratorRef;
        final BookingOptionsChatPayloadGenerator generator = ref != null ? ref.get() : null;
        if (generator != null) {
            payload = generator.generateBookingOptionsChatPayload();
        } else {
            payload = null;
        }

        if (payload != null) {
            data.withPayload(payload);
        }
    }

    private static void updateAppointmentPayload(SupportChatContextBuilder data) {
        final List<Booking> pendingRequests = new ArrayList<>();
        final List<Appointment> appointments = new ArrayList<>();
        final BookingManager bm = BookingManager.getSharedInstance();
        // Only the first non-null source, in this order, is used: group appointment, single
        // appointment, group booking, single booking. The others are ignored even if set.
        if (bm.getGroupAppointment() != null) {
            pendingRequests.addAll(bm.getGroupAppointment().getPendingRequests());
            appointments.addAll(bm.getGroupAppointment().getAppointmentList());
        } else if (bm.getSingleAppointment() != null) {
            appointments.add(bm.getSingleAppointment());
        } else if (bm.getGroupBooking() != null) {
            pendingRequests.addAll(bm.getGroupBooking().getBookingList());
        } else if (bm.getSingleBooking() != null) {
            pendingRequests.add(bm.getSingleBooking());
        }

        // With no requests and no appointments, no "Appointments" entry is added at all.
        if (!pendingRequests.isEmpty() || !appointments.isEmpty()) {
            data.withPayload(new AppointmentsChatPayload(pendingRequests, appointments));
        }
    }

    /**
     * An interface to hold a generator for <code>BookingOptionsChatPayload</code> models.
     */
    public interface BookingOptionsChatPayloadGenerator {

        /**
         * Generates a booking-options payload for use in an application-wide context.
         *
         * @return The generated <code>BookingOptionsChatPayload</code> model
         */
        BookingOptionsChatPayload generateBookingOptionsChatPayload();
    }
}
