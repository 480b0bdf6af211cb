/*
 * Models a group appointment. list holds its confirmed appointments, pending_requests holds
 * booking requests not yet confirmed, and group_request holds the group booking they came from.
 * getGroupItemList merges list and pending_requests into one cached sequence ordered by
 * group_index and copies the group's rebooking flag into each item. getGroupItem and
 * getGroupItemCount read only that cache, so they see nothing until getGroupItemList has run.
 * reloadGroupItemList discards the cache.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.GroupAppointment;
import com.lorlador.lorlador.booking.db.GroupBooking;
import com.lorlador.lorlador.booking.db.GroupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupAppointmentData implements GroupAppointment {
    public long id = 0;

    public long getId() {
        return this.id;
    }

    public String status;

    public State getStatus() {
        // Parses status on every call through GroupAppointment.State.fromString.
        return GroupAppointment.State.fromString(this.status);
    }

    public List<AppointmentData> list = null;

    /**
     * Returns a new list on each call, empty when list is null; the appointment objects inside are
     * shared, not copied.
     */
    public List<Appointment> getAppointmentList() {
        List<Appointment> ret = new ArrayList<>();
        if (this.list != null) {
            ret = new ArrayList<>(this.list);
        }
        return ret;
    }

    public List<BookingData> pending_requests = null;

    public List<Booking> getPendingRequests() {
        List<Booking> ret = new ArrayList<>();
        if (this.pending_requests != null) {
            ret = new ArrayList<>(this.pending_requests);
        }
        return ret;
    }

    public GroupBookingData group_request;

    /**
     * When no group_request was received, builds and caches one from group_request_id with
     * Accepted status, adding each appointment's request in list order. Later calls return that
     * cached object, so later changes to list are not reflected in it.
     */
    public GroupBookingData getGroupBooking() {
        if (this.group_request == null) {
            this.group_request = new GroupBookingData();
            this.group_request.id = this.group_request_id;
            this.group_request.setStatus(GroupBooking.State.Accepted);
            this.group_request.list = new ArrayList<>();
            if (this.list != null) {
                for (AppointmentData aptd : this.list) {
                    this.group_request.list.add(aptd.getRequest());
                }
            }
        }
        return this.group_request;
    }

    /**
     * transient keeps this derived cache out of serialization; it is rebuilt on demand.
     */
    private transient List<GroupItemData> itemList = null;

    /**
     * Call this after list, pending_requests or is_rebooking_allowed change, so the next
     * getGroupItemList rebuilds the merged order and the copied flags.
     */
    public void reloadGroupItemList() {
        itemList = null;
    }

    public List<GroupItem> getGroupItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();

            if (list != null) {
                for (GroupItemData i : list) {
                    // Copies the group's flag onto the item so that the item's isReBookingAllowed
                    // also honours the group setting.
                    i.parent_is_rebooking_allowed = this.is_rebooking_allowed;
                    itemList.add(i);
                }
            }

            if (pending_requests != null) {
                for (GroupItemData r : pending_requests) {
                    r.parent_is_rebooking_allowed = this.is_rebooking_allowed;
                    itemList.add(r);
                }
            }

            // Sorts by group_index in ascending order: appointments at indices 2 and 0 and a
            // pending request at 1 come out in the order 0, 1, 2. Collections.sort is stable, so
            // on equal indices appointments stay ahead of pending requests.
            Collections.sort(itemList, new Comparator<GroupItemData>() {
                @Override
                public int compare(GroupItemData lhs, GroupItemData rhs) {
                    return lhs.group_index - rhs.group_index;
                }
            });
        }

        List<GroupItem> ret = new ArrayList<>();
        if (itemList != null) {
            ret = new ArrayList<>(itemList);
        }
        return ret;
    }

    /**
     * Reads only the cache: it returns null before getGroupItemList has built it and throws
     * IndexOutOfBoundsException for an index outside the cached size.
     */
    public GroupItem getGroupItem(int index) {
        return itemList != null ? itemList.get(index) : null;
    }

    /**
     * Returns 0 until getGroupItemList has built the cache, even when list has entries.
     */
    public int getGroupItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    /**
     * Becomes the id of the GroupBookingData that getGroupBooking builds when no group_request was
     * received.
     */
    public long group_request_id;
    public boolean is_rebooking_allowed;
}
