/*
 * Pairs the booking profile and the user account that own some personal info.
 */
package com.lorlador.lorlador.personal_info.model;

import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.LorladorUser;

public interface PersonalInfoOwner {

    BookingProfile getProfile();
    LorladorUser getUser();

}
