/*
 * Plain holder for one consultation entry that satisfies ConsultationDetail straight from public
 * fields. The snake_case names date_added and sub_label are kept as they are and exposed through
 * camelCase getters.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.lorlador.lorlador.menu.medical.db.ConsultationDetail;

import java.util.Date;

public class ConsultationDetailData implements ConsultationDetail {

    public long id;

    public String status;

    public Date date_added;

    public String label;

    public String sub_label;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public Date getDateAdded() {
        return date_added;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getSubLabel() {
        return sub_label;
    }
}
