/*
 * Stores one add-on option's label and value in Realm and exposes them through
 * AddOnOptionTransaction with matching setters.
 */
package com.lorlador.lorlador.history.db;

import io.realm.RealmObject;

public class HistoryAddOnOptionModel extends RealmObject implements AddOnOptionTransaction {

    private String optionLabel;
    private String optionValue;

    /**
     * Both strings start empty, so the getters return "" rather than null until the setters are
     * called.
     */
    public HistoryAddOnOptionModel() {
        this.optionLabel = "";
        this.optionValue = "";
    }

    @Override public String getOptionLabel() {
        return optionLabel;
    }

    public void setOptionLabel(String optionLabel) {
        this.optionLabel = optionLabel;
    }

    @Override public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

}
