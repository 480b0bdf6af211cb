/*
 * Holds the editable fields of a booking profile in plain mutable fields and returns them through
 * the BookingProfile interface, so a screen can build or copy a profile and hand it to code that
 * expects that interface. One constructor fills defaults for a blank profile, and the other copies
 * the values of any BookingProfile through its getters and the setters below. The own and link
 * permissions are kept as strings and turned back into booleans only when they are read.
 */
package com.lorlador.lorlador.profiles.info;

import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.db.Gender;

public class BookingProfileInfo implements BookingProfile {
    private long id;
    private String name;
    private BookingSearchOption bookingSearchOption;
    private Gender gender;

    private String photoUrl;
    private BookingProfileType bookingProfileType;
    private BookingProfileSubType bookingProfileSubType;

    private BookingProfileLinkStatus bookingProfileLinkStatus;
    private UploadFileInfo fileInfo;

    private String personalInfoObfuscatedId;
    private int personalInfoPendingRequestsCount;
    /**
     * Kept as text: "true" in any letter case reads back as true, while null or any other text
     * reads back as false.
     */
    private String personalInfoCanOwn;
    private String personalInfoCanLink;

    /**
     * Defaults for a profile not yet saved are id -1, which isMyself treats as the current user,
     * an empty name, FavoritesFirst search and Female gender. Type, subtype, photo and the
     * remaining references stay null, and the pending count stays 0.
     */
    public BookingProfileInfo() {
        id = -1;
        name = "";
        this.bookingSearchOption = BookingSearchOption.FavoritesFirst;
        gender = Gender.Female;
    }

    /**
     * Copies through the interface getters only, so fileInfo, which BookingProfile does not
     * expose, stays null. The two permission booleans are stored as "true" or "false" via
     * String.valueOf, so isAllowedToOwn and isAllowedToLink return the same values as the source.
     */
    public BookingProfileInfo(BookingProfile info) {
        this.id = info.getId();
        this.name = info.getName();
        this.bookingSearchOption = info.getBookingSearchOption();
        this.gender = info.getGender();

        this.setPhotoUrl(info.getPhotoUrl());
        this.setBookingProfileType(info.getBookingProfileType());
        this.setBookingProfileSubType(info.getBookingProfileSubType());
        this.setBookingProfileLinkStatus(info.getLinkStatus());
        this.setPersonalInfoObfuscatedId(info.getObfuscatedId());
        this.setPersonalInfoPendingRequestsCount(info.getPendingLinkCount());
        this.setPersonalInfoCanOwn(String.valueOf(info.isAllowedToOwn()));
        this.setPersonalInfoCanLink(String.valueOf(info.isAllowedToLink()));
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The display name is the plain name, with nothing added.
     */
    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public BookingSearchOption getBookingSearchOption() {
        return bookingSearchOption;
    }

    public void setBookingSearchOption(BookingSearchOption bookingSearchOption) {
        this.bookingSearchOption = bookingSearchOption;
    }

    @Override
    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public boolean isMyself() {
       return getId() <= 0;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public BookingProfileType getBookingProfileType() {
        return bookingProfileType;
    }

    @Override
    public BookingProfileSubType getBookingProfileSubType() {
        return bookingProfileSubType;
    }

    @Override
    public BookingProfileLinkStatus getLinkStatus() {
        return bookingProfileLinkStatus;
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
        // Boolean.valueOf gives true only for "true" ignoring case, so null, as left by the
        // default constructor, gives false.
        return Boolean.valueOf(personalInfoCanOwn);
    }

    @Override
    public boolean isAllowedToLink() {
        return Boolean.valueOf(personalInfoCanLink);
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setBookingProfileType(BookingProfileType bookingProfileType) {
        this.bookingProfileType = bookingProfileType;
    }

    public void setBookingProfileSubType(BookingProfileSubType bookingProfileSubType) {
        this.bookingProfileSubType = bookingProfileSubType;
    }

    public void setBookingProfileLinkStatus(BookingProfileLinkStatus bookingProfileLinkStatus) {
        this.bookingProfileLinkStatus = bookingProfileLinkStatus;
    }

    /**
     * Holds the picked image to upload, kept beside the interface fields; neither constructor sets
     * it.
     */
    public UploadFileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(UploadFileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setPersonalInfoObfuscatedId(String personalInfoObfuscatedId) {
        this.personalInfoObfuscatedId = personalInfoObfuscatedId;
    }

    public void setPersonalInfoPendingRequestsCount(int personalInfoPendingRequestsCount) {
        this.personalInfoPendingRequestsCount = personalInfoPendingRequestsCount;
    }

    public void setPersonalInfoCanOwn(String personalInfoCanOwn) {
        this.personalInfoCanOwn = personalInfoCanOwn;
    }

    public void setPersonalInfoCanLink(String personalInfoCanLink) {
        this.personalInfoCanLink = personalInfoCanLink;
    }
}
