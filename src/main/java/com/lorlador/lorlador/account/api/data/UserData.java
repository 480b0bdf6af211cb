/*
 * Holds a user's profile for Gson and exposes it through UserDetail. Derived values are computed
 * on each call. The full name joins the first and last names, and the gender and booking option
 * are looked up from their raw values.
 */
package com.lorlador.lorlador.account.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.account.db.UserDetail;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.util.AppTextUtils;

import java.util.Date;

public class UserData implements UserDetail
{
    @Expose
    @SerializedName("id")
    public long userId;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("first_name")
    public String firstName;

    @Expose
    @SerializedName("last_name")
    public String lastName;

    @Expose
    @SerializedName("gender")
    public String genderRaw;

    @Expose
    @SerializedName("profile_pic_url")
    public String photoUrl;

    @Expose
    @SerializedName("date_created")
    public Date dateCreated;

    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("email")
    public String email;

    @SerializedName("facebook_id")
    public String facebookId;

    @SerializedName("referral_code")
    public String referralCode;

    @SerializedName("active_promo")
    public Promo activePromo;

    /**
     * A primitive, so it reads as 0.0 when the key is absent.
     */
    @SerializedName("credits")
    public double credits;

    /**
     * A raw code, which getBookingSearchOption turns into a BookingSearchOption through
     * optionForCode.
     */
    @SerializedName("booking_option")
    public int bookingSearchOptionCode;

    public UserData() {}

    @Override
    public long getUserId()
    {
        return userId;
    }

    @Override
    public String getType()
    {
        return type;
    }

    @Override
    public String getFirstName()
    {
        return firstName;
    }

    @Override
    public String getLastName()
    {
        return lastName;
    }

    @Override
    public String getFullName()
    {
        // Joins the two names with a space through joinSafe. For example, "Ann" and "Lee" give
        // "Ann Lee".
        return AppTextUtils.joinSafe(" ", getFirstName(), getLastName());
    }

    @Override
    public String getGenderRaw()
    {
        return genderRaw;
    }

    @Override
    public Gender getGender()
    {
        // Converts the raw gender string on each call, so the result follows any change to
        // genderRaw.
        return Gender.fromRaw(getGenderRaw());
    }

    @Override
    public String getPhotoUrl()
    {
        return photoUrl;
    }

    @Override
    public Date getDateCreated()
    {
        return dateCreated;
    }

    @Override
    public String getMobileNumber()
    {
        return mobileNumber;
    }

    @Override
    public String getEmail()
    {
        return email;
    }

    @Override
    public String getFacebookId()
    {
        return facebookId;
    }

    @Override
    public String getReferralCode()
    {
        return referralCode;
    }

    public Promo getActivePromo()
    {
        return activePromo;
    }

    @Override
    public double getCredits()
    {
        return credits;
    }

    @Override
    public int getBookingSearchOptionCode()
    {
        return bookingSearchOptionCode;
    }

    @Override
    public BookingSearchOption getBookingSearchOption()
    {
        return BookingSearchOption.optionForCode(getBookingSearchOptionCode());
    }
}
