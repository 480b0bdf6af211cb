/*
 * Declares Realm getter and setter pairs for a stored record holding status text, start and end
 * Dates, label, icon URL, amount and a list of linked option objects.
 */
package io.realm;

import com.lorlador.lorlador.history.db.HistoryAddOnOptionModel;

import java.util.Date;

public interface HistoryAddOnModelRealmProxyInterface {
    public String realmGet$status();
    public void realmSet$status(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$addOnLabel();
    public void realmSet$addOnLabel(String value);
    public String realmGet$addOnIconUrl();
    public void realmSet$addOnIconUrl(String value);
    public double realmGet$addOnAmount();
    public void realmSet$addOnAmount(double value);
    /**
     * Each element of addOnOptions is itself a Realm object of type HistoryAddOnOptionModel.
     */
    public RealmList<HistoryAddOnOptionModel> realmGet$addOnOptions();
    public void realmSet$addOnOptions(RealmList<HistoryAddOnOptionModel> value);
}
