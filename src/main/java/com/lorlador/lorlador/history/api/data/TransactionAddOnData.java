/*
 * Holds one add-on of a transaction as received from the server and exposes it through
 * AddOnTransaction. Its public fields start with non-null defaults, except start_date.
 */
package com.lorlador.lorlador.history.api.data;

import com.lorlador.lorlador.history.db.AddOnOptionTransaction;
import com.lorlador.lorlador.history.db.AddOnTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionAddOnData implements AddOnTransaction {

    public Date start_date = null;
    /**
     * end_date defaults to the moment the object is constructed, while start_date defaults to
     * null.
     */
    public Date end_date = new Date();

    public String status = "";

    public String addon_label = "";
    public String addon_icon_url = "";
    public List<TransactionAddOnOptionData> addon_options = new ArrayList<>();
    public double addon_amount = 0;


    @Override public Date getStartDate() {
        return start_date;
    }

    @Override public Date getEndDate() {
        return end_date;
    }

    @Override public String getStatus() {
        return status;
    }

    @Override public String getAddOnLabel() {
        return addon_label;
    }

    @Override public String getAddOnIconUrl() {
        return addon_icon_url;
    }

    @Override public List<AddOnOptionTransaction> getAddOnOptions() {
        // Copies the options into a new list so the element type widens to AddOnOptionTransaction,
        // and changes to the result don't touch addon_options. addon_options must be non-null,
        // since addAll rejects null.
        List<AddOnOptionTransaction> ret = new ArrayList<>();
        ret.addAll(addon_options);
        return ret;
    }

    @Override public double getAddOnAmount() {
        return addon_amount;
    }

}
