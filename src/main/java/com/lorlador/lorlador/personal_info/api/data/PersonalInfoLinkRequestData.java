/*
 * Describes a request to link personal info between two owners, the actual owner and the
 * requesting owner, each carrying a user and a booking profile. The getters reach into the nested
 * owner objects, so actual_owner and request_owner must both be non-null before any profile or
 * user getter is called.
 */
package com.lorlador.lorlador.personal_info.api.data;

import com.lorlador.lorlador.personal_info.model.PersonalInfoLinkRequest;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.LorladorUser;

import java.util.Date;

public class PersonalInfoLinkRequestData implements PersonalInfoLinkRequest {

    public long id;
    public Date date_created;

    public PersonalInfoOwnerLinkData actual_owner;
    public PersonalInfoOwnerLinkData request_owner;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Date getDateCreated() {
        return date_created;
    }

    @Override
    public BookingProfile getActualOwnerProfile() {
        return actual_owner.profile;
    }

    @Override
    public BookingProfile getRequestOwnerProfile() {
        return request_owner.profile;
    }

    @Override
    public LorladorUser getActualOwnerUserInfo() {
        return actual_owner.user;
    }

    @Override
    public LorladorUser getRequestOwnerUserInfo() {
        return request_owner.user;
    }
}
