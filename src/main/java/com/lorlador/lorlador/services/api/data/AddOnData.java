/*
 * Exposes one add-on of a booking as a BookingAddOn by pairing the add-on's descriptive type data
 * with its per-booking availability. Identity, text, options, preparation link and ordering come
 * from the nested addon, while availability comes from this object's own raw strings.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingAddOn;

import java.util.List;

public class AddOnData implements BookingAddOn {
    /**
     * Every descriptive getter below forwards to this object, so it must be set before any of them
     * is called.
     */
    public AddOnTypeData addon;

    public String availability_type;
    public String availability_notes;

    @Override
    public AvailabilityType getAvailabilityType () { return AvailabilityType.fromRaw(availability_type); }

    @Override
    public boolean isAvailable () { return getAvailabilityType().isAvailable(); }

    @Override
    public String getAvailabilityNotes () {
        return availability_notes;
    }

    @Override
    public long getId() { return addon.getId(); }

    @Override
    public String getLabel() { return addon.getLabel(); }

    @Override
    public String getName() { return addon.getName(); }

    @Override
    public String getIconUrl() { return addon.getIconUrl(); }

    @Override
    public String getDescription() { return addon.getDescription(); }

    @Override
    public String getDescription2() { return addon.getDescription2(); }

    @Override
    public List<AddOnOption> getOptions() { return addon.getOptions(); }

    @Override
    public String getPreparationUrl () { return addon.getPreparationUrl(); }

    @Override
    public int getOrdering () { return addon.getOrdering(); }
}
