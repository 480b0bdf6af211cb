/*
 * Carries one profile as exposed JSON fields and presents it through BookingProfile, turning the
 * raw code strings and ints into enums on every read with no caching. Setters write the same raw
 * values, so an object can be filled by Gson or by hand and read back identically. Unlike
 * BookingProfileModel, it keeps the two permission flags as plain booleans and decides isMyself
 * from the id alone.
 */
package com.lorlador.lorlador.profiles.api.data;

import com.google.gson.annotations.Expose;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.db.Gender;

public class ProfileData implements BookingProfile {
    @Expose protected long profile_id;
    @Expose protected String name;
    @Expose protected String gender;
    @Expose protected int booking_option;
    @Expose protected String photo_url;
    @Expose protected String type;
    @Expose protected String sub_type;
    @Expose protected String personal_info_link_status;
    @Expose protected String personal_info_obfuscated_id;
    @Expose protected int personal_info_pending_requests_count;
    @Expose protected boolean personal_info_can_own;
    @Expose protected boolean personal_info_can_link;

    /**
     * Leaves profile_id at 0, which isMyself counts as the user's own profile, and every string
     * null.
     */
    public ProfileData() { }

    @Override
    public long getId() {
        return profile_id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        // getBookingProfileType gives null for a null type, so name is returned, but maps any
        // unknown code such as "OTHER" to Myself, which also shows as "Myself".
        if(getBookingProfileType() == BookingProfileType.Myself)
            return "Myself";

        return name;
    }

    @Override
    public BookingSearchOption getBookingSearchOption() {
        return BookingSearchOption.optionForCode(booking_option);
    }

    @Override
    public Gender getGender() {
        // Matching is exact, so null, "MALE" or any unmatched string yields the default Female.
        return Gender.fromRaw(gender);
    }

    // A non-positive id marks the user's own profile
    @Override
    public boolean isMyself() {
        // Both 0, the value after the no-arg constructor, and -1 count as myself; 1 does not.
        return profile_id <= 0;
    }

    @Override
    public String getPhotoUrl() {
        return photo_url;
    }

    @Override
    public BookingProfileType getBookingProfileType() {
        return BookingProfileType.optionForCode(type);
    }

    @Override
    public BookingProfileSubType getBookingProfileSubType() {
        // A null sub_type stays null, while an unknown code falls back to Child.
        return BookingProfileSubType.optionForCode(sub_type);
    }

    @Override
    public BookingProfileLinkStatus getLinkStatus() {
        // Null and unknown codes resolve to None; case is ignored, so "linked" gives Linked.
        return BookingProfileLinkStatus.optionForCode(personal_info_link_status);
    }

    @Override
    public String getObfuscatedId() {
        return personal_info_obfuscated_id;
    }

    @Override
    public int getPendingLinkCount() {
        return personal_info_pending_requests_count;
    }

    @Override
    public boolean isAllowedToOwn() {
        return personal_info_can_own;
    }

    @Override
    public boolean isAllowedToLink() {
        return personal_info_can_link;
    }

    public void setId(long id) {
        this.profile_id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGenderRaw(String gender) {
        this.gender = gender;
    }

    public void setBookingSearchOptionCode(int bso) {
        this.booking_option = bso;
    }

    public void setPhotoUrl(String url) {
        this.photo_url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubType(String subType) {
        this.sub_type = subType;
    }

    public void setPersonalInfoLinkStatus(String status) {
        this.personal_info_link_status = status;
    }

    public void setPersonalInfoObfuscatedId(String obfId) {
        this.personal_info_obfuscated_id = obfId;
    }

    public void setPersonalInfoPendingRequestsCount(int count) {
        this.personal_info_pending_requests_count = count;
    }

    public void setPersonalInfoCanOwn(boolean canOwn) {
        this.personal_info_can_own = canOwn;
    }

    public void setPersonalInfoCanLink(boolean canLink) {
        this.personal_info_can_link = canLink;
    }
}
