/*
 * Models a group booking request: its id, a status stored as the server string, a confirming
 * prompt, its member bookings and a cancel reason. Status defaults to Active's server string and
 * is read and written through the State enum.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.GroupBooking;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingData implements GroupBooking {
    public long id = 0;

    public long getId() {
        return this.id;
    }

    public String status = State.Active.serverStr;

    public State getStatus() {
        return GroupBooking.State.fromString(this.status);
    }

    public void setStatus(State state) {
        this.status = state.serverStr;
    }

    public String prompt = "";

    public String getConfirmingPrompt() {
        return this.prompt;
    }

    public List<BookingData> list = null;

    /**
     * Replaces a null list with an empty one before returning a copy. After that, getBooking(0)
     * throws IndexOutOfBoundsException instead of returning null.
     */
    public List<Booking> getBookingList() {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        return new ArrayList<>(this.list);
    }

    /**
     * Returns null only while list is null; once list is set, an index outside its size throws.
     */
    public Booking getBooking(int i) {
        return this.list != null ? this.list.get(i) : null;
    }

    public int getBookingCount() {
        return this.list != null ? this.list.size() : 0;
    }

    public String cancel_reason;

    /**
     * Prefers the group's own reason, then the first booking in list with a non-null reason, and
     * otherwise returns a fixed payment-problem message, so the result is never null.
     */
    public String getCancelReason() {
        if (this.cancel_reason != null) {
            return this.cancel_reason;
        }

        if (this.list != null) {
            for (BookingData it : this.list) {
                if (it.cancel_reason != null) {
                    return it.cancel_reason;
                }
            }
        }

        return "There was a problem processing your payment option. Please double check your payment information and try again.";
    }
}
