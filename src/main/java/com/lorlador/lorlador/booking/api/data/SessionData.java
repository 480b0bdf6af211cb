/*
 * Describes one session of a booking: its ids, amount, duration, start and end dates, session type
 * and ongoing-service categories, exposed through the Session getters.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.ServiceOngoingCategory;
import com.lorlador.lorlador.booking.db.Session;
import com.lorlador.lorlador.booking.db.SessionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SessionData implements Session {
    public long type_id;
    public long extra_id;

    @Override
    public long getId() {
        // Uses extra_id for add-on sessions and type_id for every other type. For example, type
        // AddOn with extra_id 7 and type_id 3 returns 7.
        return (this.getType() == SessionType.AddOn ? this.extra_id : this.type_id);
    }

    public double amount;

    @Override
    public double getAmount() {
        return this.amount;
    }

    public long duration;

    @Override
    public long getDuration() {
        return this.duration;
    }

    public Date start_date;

    @Override
    public Date getStartDate() { return this.start_date; }

    public Date end_date;

    @Override
    public Date getEndDate() { return this.end_date; }

    public String type;

    @Override
    public SessionType getType() {
        // Parses type on every call through SessionType.fromRaw; getId relies on this result to
        // choose its id.
        return SessionType.fromRaw(this.type);
    }

    public ServiceOngoingData ongoing;

    /**
     * Returns null when ongoing or its categories are absent, otherwise a copy.
     */
    @Override
    public List<ServiceOngoingCategory> getServiceOngoingCategories() {
        if (this.ongoing != null && this.ongoing.categories != null) {
            // The returned list is new, but the category objects in it are shared with ongoing.
            return new ArrayList<>(this.ongoing.categories);
        }
        return null;
    }
}
