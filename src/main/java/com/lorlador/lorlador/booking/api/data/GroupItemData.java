/*
 * Base for items in a group, carrying each item's position and rebooking flags.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.GroupItem;

public class GroupItemData implements GroupItem {
    /**
     * transient and true by default, so only the item's own flag applies until a group assigns
     * this.
     */
    public transient boolean parent_is_rebooking_allowed = true;
    public int group_index = -1;

    @Override
    public int getGroupIndex() {
        return group_index;
    }

    public boolean is_rebooking_allowed = true;

    @Override
    public boolean isReBookingAllowed() {
        // True only when both the item and its group allow rebooking.
        return is_rebooking_allowed && parent_is_rebooking_allowed;
    }
}
