/*
 * Common read-only view of a booking profile; ProfileData and BookingProfileModel both implement
 * it, so callers can use either the same way.
 */
package com.lorlador.lorlador.profiles.db;

import com.lorlador.lorlador.booking.info.BookingSearchOption;

public interface BookingProfile {
    long getId();
    String getName();
    String getDisplayName();
    BookingSearchOption getBookingSearchOption();
    Gender getGender();
    String getPhotoUrl();
    BookingProfileType getBookingProfileType();
    BookingProfileSubType getBookingProfileSubType();
    BookingProfileLinkStatus getLinkStatus();
    String getObfuscatedId();
    int getPendingLinkCount();
    boolean isAllowedToOwn();
    boolean isAllowedToLink();
    /**
     * ProfileData answers from its id, BookingProfileModel always false.
     */
    boolean isMyself();
}
