/*
 * Read-only view of a user's profile, account type, credits and referral code. Gender and the
 * booking search option are exposed both raw and as typed values, which UserModel derives by
 * parsing its stored raw fields.
 */
package com.lorlador.lorlador.account.db;

import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.profiles.db.Gender;

import java.util.Date;

public interface UserDetail {

    public String getFirstName();
    public String getLastName();
    public String getFullName();
    public String getEmail();
    public Date getDateCreated();
    public String getFacebookId();
    public String getType();
    public double getCredits();
    public String getReferralCode();
    public long getUserId();
    public String getPhotoUrl();
    public String getMobileNumber();
    BookingSearchOption getBookingSearchOption();
    int getBookingSearchOptionCode();

    Gender getGender();
    String getGenderRaw();
}
