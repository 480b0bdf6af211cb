/*
 * Wraps the consultation list and returns that same list object, unchecked-cast and typed as
 * ConsultationDetail.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.lorlador.lorlador.menu.medical.db.ConsultationDetail;

import java.util.List;

public class ConsultationListResponse {
    public List<ConsultationDetailData> list;

    public List<ConsultationDetail> getList() {
        return (List<ConsultationDetail>) (List<?>) list;
    }
}
