/*
 * Read-only view of a link request: its id, creation date, and the profile and user of both the
 * requester and the actual owner.
 */
package com.lorlador.lorlador.personal_info.model;

import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.LorladorUser;

import java.util.Date;

public interface PersonalInfoLinkRequest {

    long getId();
    Date getDateCreated();


    BookingProfile getRequestOwnerProfile();
    LorladorUser getRequestOwnerUserInfo();

    BookingProfile getActualOwnerProfile();
    LorladorUser getActualOwnerUserInfo();

}
