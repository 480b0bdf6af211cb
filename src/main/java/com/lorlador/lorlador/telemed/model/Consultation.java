/*
 * Read-only view of a consultation: its dates, status and cancel details, its sessions and the
 * current one, whether client and provider are each ready, and the request it came from.
 */
package com.lorlador.lorlador.telemed.model;

import com.lorlador.lorlador.profiles.db.LorladorUser;
import com.lorlador.lorlador.telemed.api.data.ConsultationData;

import java.util.Date;
import java.util.List;

public interface Consultation {

    long getId();

    boolean getHasResult();

    Date getStartDate();

    Date getEndDate();

    Date getSessionStartDate();

    ConsultationData.Status getStatus();

    String getCancelReason();

    List<ConsultationSession> getSessions();

    ConsultationSession getCurrentSession();

    boolean isClientReady();

    boolean isProviderReady();

    ConsultRequest getRequest();

    LorladorUser getCancelledBy();
}
