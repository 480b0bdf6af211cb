/*
 * Stores a booking profile as a Realm object keyed by id, next to a userId, and presents it
 * through BookingProfile. Enum-valued attributes are persisted as their raw codes and decoded
 * through optionForCode or fromRaw in each getter, so a changed code takes effect on the next
 * read. The two permission flags are set as booleans, stored as strings and parsed back on read.
 * isMyself is fixed at false here, in contrast to ProfileData's id test.
 */
package com.lorlador.lorlador.profiles.db;

import com.lorlador.lorlador.booking.info.BookingSearchOption;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class BookingProfileModel extends RealmObject implements BookingProfile {
    @Ignore private boolean myself;
    /**
     * Realm primary key, so each stored profile needs a distinct id.
     */
    @PrimaryKey private long id;
    private long userId;
    private String name;
    private String genderRaw;
    /**
     * Raw integer code; getBookingSearchOption converts it on each call.
     */
    private int bookingSearchOptionCode;
    @Ignore private Gender gender;
    @Ignore private BookingSearchOption bookingSearchOption;
    private String photoUrl;
    private String type;
    private String subType;
    private String personalInfoLinkStatus;
    private String personalInfoObfuscatedId;
    private int personalInfoPendingRequestsCount;
    // Flags are persisted as "true"/"false" strings
    private String personalInfoCanOwn;
    private String personalInfoCanLink;

    public BookingProfileModel() {
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDisplayName() {
        // A null type yields name, while any unknown type code maps to Myself and so displays as
        // "Myself".
        if(getBookingProfileType() == BookingProfileType.Myself)
            return "Myself";

        return name;
    }

    public String getGenderRaw() {
        return genderRaw;
    }

    public void setGenderRaw(String genderRaw) {
        this.genderRaw = genderRaw;
    }

    public int getBookingSearchOptionCode() {
        return bookingSearchOptionCode;
    }

    public void setBookingSearchOptionCode(int bookingSearchOptionCode) {
        this.bookingSearchOptionCode = bookingSearchOptionCode;
    }

    @Override
    public BookingSearchOption getBookingSearchOption() {
        return BookingSearchOption.optionForCode(getBookingSearchOptionCode());
    }

    @Override
    public Gender getGender() {
        // Exact, case-sensitive match on "female" or "male"; null or any other string yields
        // Female.
        return Gender.fromRaw(getGenderRaw());
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public BookingProfileType getBookingProfileType() {
        return BookingProfileType.optionForCode(getType());
    }

    @Override
    public BookingProfileSubType getBookingProfileSubType() {
        // A null subType stays null; an unknown code gives Child.
        return BookingProfileSubType.optionForCode(getSubType());
    }

    @Override
    public BookingProfileLinkStatus getLinkStatus() {
        // Null or unknown status strings give None.
        return BookingProfileLinkStatus.optionForCode(getPersonalInfoLinkStatus());
    }

    @Override
    public String getObfuscatedId() {
        return personalInfoObfuscatedId;
    }

    @Override
    public int getPendingLinkCount() {
        return personalInfoPendingRequestsCount;
    }

    @Override
    public boolean isAllowedToOwn() {
        // parseBoolean is true only for "true" in any case, so a flag never set, still null, reads
        // as false.
        return Boolean.parseBoolean(personalInfoCanOwn);
    }

    @Override
    public boolean isAllowedToLink() {
        return Boolean.parseBoolean(personalInfoCanLink);
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getPersonalInfoLinkStatus() {
        return personalInfoLinkStatus;
    }

    public void setPersonalInfoLinkStatus(String personalInfoLinkStatus) {
        this.personalInfoLinkStatus = personalInfoLinkStatus;
    }

    public void setPersonalInfoObfuscatedId(String obfId) {
        this.personalInfoObfuscatedId = obfId;
    }

    public void setPersonalInfoPendingRequestsCount(int count) {
        this.personalInfoPendingRequestsCount = count;
    }

    public void setPersonalInfoCanOwn(boolean canOwn) {
        // Writes "true" or "false", the forms isAllowedToOwn and isAllowedToLink parse back.
        this.personalInfoCanOwn = String.valueOf(canOwn);
    }

    public void setPersonalInfoCanLink(boolean canLink) {
        this.personalInfoCanLink = String.valueOf(canLink);
    }

    @Override
    public boolean isMyself() {
        // False whatever the id or type, so a stored Myself-type profile still reports false while
        // getDisplayName returns "Myself".
        return false;
    }
}
