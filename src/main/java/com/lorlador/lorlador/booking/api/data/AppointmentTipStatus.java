/*
 * Gson-mapped tip settings for an appointment: whether tipping is disabled, and the tip amounts
 * offered.
 */
package com.lorlador.lorlador.booking.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppointmentTipStatus {

    @Expose
    @SerializedName("tip_disabled")
    protected boolean tipDisabled;
    @Expose
    @SerializedName("tips")
    protected List<Double> tips;

    public boolean getTipDisabled() {
        return tipDisabled;
    }

    /**
     * Replaces a missing list with an empty one, then returns a read-only view, so callers cannot
     * add or remove tips.
     */
    public List<Double> getTips() {
        if(tips == null)
            tips = new ArrayList<>(0);

        return Collections.unmodifiableList(tips);
    }
}
