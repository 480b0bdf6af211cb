package com.lorlador.lorlador.screening.data;

import java.util.Date;

/**
 * A selection row that also carries the date the condition was diagnosed.
 */
public class SingleSelectionWithDateItem extends SingleSelectionItem {

    private Date dateDiagnosed;

    public SingleSelectionWithDateItem(String key, String text, boolean selected) {
        super(key, text, selected);
    }

    public Date getDateDiagnosed() {
        return dateDiagnosed;
    }

    public void setDateDiagnosed(Date dateDiagnosed) {
        this.dateDiagnosed = dateDiagnosed;
    }
}
