/*
 * Read-only view of one medical claim, with its dates already as Date objects and its claimed and
 * expired state as booleans. MedicalClaimData implements it from the raw reply.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.lorlador.lorlador.services.db.Provider;

import java.util.Date;

public interface MedicalClaim {

    long getId();
    String getTitle();
    String getLoaId();
    Date getDateIssued();
    Date getDateExpired();
    Date getDateAdministered();
    Date getDateScheduled();
    Provider getProvider();
    String getStatus();

    boolean isClaimed();
    boolean isExpired();
}
