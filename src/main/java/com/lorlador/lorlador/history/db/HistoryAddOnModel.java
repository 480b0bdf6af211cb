/*
 * Stores one transaction add-on in the Realm database and serves it through AddOnTransaction, so
 * stored add-ons and freshly fetched ones are read the same way. Every field has a getter and a
 * setter. The options are kept as a RealmList of HistoryAddOnOptionModel entries.
 */
package com.lorlador.lorlador.history.db;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAddOnModel extends RealmObject implements AddOnTransaction {

    private Date startDate;
    private Date endDate;

    private String status;

    private String addOnLabel;
    private String addOnIconUrl;
    private RealmList<HistoryAddOnOptionModel> addOnOptions;
    private double addOnAmount;

    /**
     * Strings start empty and the amount starts at 0, while both dates and addOnOptions stay null
     * until set.
     */
    public HistoryAddOnModel() {
        this.startDate = null;
        this.endDate = null;
        this.status = "";
        this.addOnLabel = "";
        this.addOnIconUrl = "";
        this.addOnAmount = 0;
    }

    @Override public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override public String getAddOnLabel() {
        return addOnLabel;
    }

    public void setAddOnLabel(String addOnLabel) {
        this.addOnLabel = addOnLabel;
    }

    @Override public String getAddOnIconUrl() {
        return addOnIconUrl;
    }

    public void setAddOnIconUrl(String addOnIconUrl) {
        this.addOnIconUrl = addOnIconUrl;
    }

    @Override public List<AddOnOptionTransaction> getAddOnOptions() {
        // A null options list yields a new empty list. Otherwise the raw cast returns the stored
        // RealmList itself rather than a copy, so changes to it reach the stored options.
        return addOnOptions == null ? new ArrayList<>(0) : (List) addOnOptions;
    }

    public void setAddOnOptions(RealmList<HistoryAddOnOptionModel> addOnOptions) {
        this.addOnOptions = addOnOptions;
    }

    @Override public double getAddOnAmount() {
        return addOnAmount;
    }

    public void setAddOnAmount(double addOnAmount) {
        this.addOnAmount = addOnAmount;
    }

}
