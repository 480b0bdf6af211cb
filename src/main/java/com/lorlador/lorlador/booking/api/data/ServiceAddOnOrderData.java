/*
 * Describes one add-on ordered with a service: its id, session type, priority and chosen options.
 */
package com.lorlador.lorlador.booking.api.data;

import com.lorlador.lorlador.booking.db.ServiceAddOnOrder;
import com.lorlador.lorlador.booking.db.ServiceAddOnOrderOption;
import com.lorlador.lorlador.booking.db.SessionType;

import java.util.ArrayList;
import java.util.List;

public class ServiceAddOnOrderData implements ServiceAddOnOrder {
    public long service_addon_id = 0;

    @Override
    public long getId() {
        return this.service_addon_id;
    }

    public String type;

    @Override
    public SessionType getType() {
        // Parses type on every call through SessionType.fromRaw.
        return SessionType.fromRaw(this.type);
    }

    public int priority;

    @Override
    public int getPriority() {
        return this.priority;
    }

    public List<ServiceAddOnOrderOptionData> options;

    @Override
    public List<ServiceAddOnOrderOption> getOptions() {
        List<ServiceAddOnOrderOption> ret = new ArrayList<>();
        if (this.options != null) {
            // Returns the stored list itself through a raw-type cast, not a copy, so changes made
            // to the returned list reach options. When options is null, a new empty list is
            // returned and it is not stored.
            ret = (List<ServiceAddOnOrderOption>) (List) this.options;
        }
        return ret;
    }
}
