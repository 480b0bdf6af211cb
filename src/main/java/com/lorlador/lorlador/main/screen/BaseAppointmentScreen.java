package com.lorlador.lorlador.main.screen;

import android.media.Ringtone;
import android.media.RingtoneManager;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.GroupAppointment;
import com.lorlador.lorlador.booking.db.GroupItem;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.messages.manager.MessagesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen of one appointment (or pending booking) of the current single or group order. The item
 * is chosen by index into the order's items (StateHelper sets it); message events reach
 * onEventMainThread while the screen is resumed.
 */
public abstract class BaseAppointmentScreen extends BaseBookingScreen {

    private int appointmentIndex = 0;

    public void setAppointmentIndex(int index) {
        appointmentIndex = index;
    }

    public int getGroupItemIndex() {
        return appointmentIndex;
    }

    /**
     * The items of the current order: the group's items, else the single appointment or booking;
     * empty when the client state holds none.
     */
    public List<GroupItem> getGroupItemList() {
        BookingManager manager = BookingManager.getSharedInstance();
        GroupAppointment group = manager.getGroupAppointment();
        if (group != null) {
            List<GroupItem> items = group.getGroupItemList();
            return items != null ? items : new ArrayList<>();
        }
        if (manager.getSingleAppointment() != null) {
            return Collections.<GroupItem>singletonList(manager.getSingleAppointment());
        }
        if (manager.getSingleBooking() != null) {
            return Collections.<GroupItem>singletonList(manager.getSingleBooking());
        }
        return new ArrayList<>();
    }

    /**
     * The item at this screen's index. Out of range gives null, or with clamp the nearest item
     * (null only when there is none).
     */
    @Nullable
    public GroupItem getGroupItem(boolean clamp) {
        List<GroupItem> items = getGroupItemList();
        if (items.isEmpty()) {
            return null;
        }
        if (appointmentIndex >= 0 && appointmentIndex < items.size()) {
            return items.get(appointmentIndex);
        }
        return clamp ? items.get(Math.max(0, Math.min(appointmentIndex, items.size() - 1))) : null;
    }

    @Nullable
    public Appointment getAppointment() {
        GroupItem item = getGroupItem(false);
        return item instanceof Appointment ? (Appointment) item : null;
    }

    @Nullable
    public Booking getBooking() {
        GroupItem item = getGroupItem(false);
        return item instanceof Booking ? (Booking) item : null;
    }

    /**
     * True when the order is over: a single appointment has ended (the re-book screens serve
     * group items only), or as below. Terminal screens then return to the main screen.
     */
    public boolean shouldFinalizeAppointments() {
        BookingManager manager = BookingManager.getSharedInstance();
        Appointment single = manager.getGroupAppointment() == null ? manager.getSingleAppointment() : null;
        if (single != null && (single.getStatus() == Appointment.State.Finished
                || single.getStatus() == Appointment.State.ClientAborted
                || single.getStatus() == Appointment.State.ProviderAborted)) {
            return true;
        }
        return shouldAboutToFinalizeAppointments();
    }

    /**
     * For the screens of a running appointment (which first show an abort's notice): the client
     * state holds no item any more, or the group is no longer active.
     */
    public boolean shouldAboutToFinalizeAppointments() {
        GroupAppointment group = BookingManager.getSharedInstance().getGroupAppointment();
        if (group != null && group.getStatus() != GroupAppointment.State.Active) {
            return true;
        }
        return getGroupItemList().isEmpty();
    }

    /**
     * Refreshes the unread count of the item selector; the layouts here have none, so nothing.
     */
    public void updateBasketUnreadCount() {

    }

    /**
     * Whether a received chat message plays the notification sound on this screen.
     */
    protected boolean shouldPlayMessageSound() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MessagesManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onPause() {
        MessagesManager.getSharedInstance().getEventBus().unregister(this);
        super.onPause();
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof MessagesManager.PushMessageReceived && shouldPlayMessageSound()) {
            playMessageSound();
        } else if (event instanceof MessagesManager.UnreadCountUpdated) {
            updateBasketUnreadCount();
        }
    }

    private void playMessageSound() {
        if (getContext() == null) {
            return;
        }
        Ringtone ringtone = RingtoneManager.getRingtone(getContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
