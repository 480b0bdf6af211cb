/*
 * Read-only view of a corporate affiliation: its id, name and label, and its medical card's
 * orientation and number label.
 */
package com.lorlador.lorlador.personal_info.model;

import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.MedicalCardOrientation;

public interface CorporateAffiliation {

    long getId();

    String getName();

    String getLabel();

    MedicalCardOrientation getOrientation();
    String getCardNumberLabel();

}
