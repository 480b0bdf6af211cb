/*
 * Holds one medical order in public fields and satisfies the MedicalOrder interface.
 * getMedicalOrderType converts the raw type string through MedicalOrderType.fromRaw on every call;
 * the other getters return their fields unchanged.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalOrder;

import java.util.Date;

public class MedicalOrderData implements MedicalOrder {
    public long id;

    public String type;

    public String label;

    public String status;

    public Date date_added;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public MedicalOrderType getMedicalOrderType() {
        return MedicalOrderType.fromRaw(type);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public Date getDateAdded() {
        return date_added;
    }
}
