/*
 * Pairs a user with a profile and exposes them as a PersonalInfoOwner; the profile field is typed
 * ProfileData but is returned through the BookingProfile type.
 */
package com.lorlador.lorlador.personal_info.api.data;

import com.lorlador.lorlador.personal_info.model.PersonalInfoOwner;
import com.lorlador.lorlador.profiles.api.data.ProfileData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.LorladorUser;

public class PersonalInfoOwnerLinkData implements PersonalInfoOwner {

    public LorladorUser user;
    public ProfileData profile;

    @Override
    public LorladorUser getUser() {
        return user;
    }

    @Override
    public BookingProfile getProfile() {
        return profile;
    }

}
