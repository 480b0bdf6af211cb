/*
 * Mutable BookingProfile implementation that snapshots another BookingProfile and lets callers
 * change single values afterwards through setters. The only constructor takes a source profile, so
 * each instance starts as a field-by-field copy of what that source's getters returned at
 * construction time; later changes to the source are not seen here. Getters marked @Override
 * satisfy the interface, while the setters and getBookingProfileLinkStatus exist only on this
 * class.
 */
package com.lorlador.lorlador.profiles.db;

import com.lorlador.lorlador.booking.info.BookingSearchOption;

public class BookingProfileData implements BookingProfile {

    private long id;
    private String name;
    private String displayName;
    private BookingSearchOption bookingSearchOption;
    private Gender gender;
    private boolean isMyself;
    private String photoUrl;
    private BookingProfileType bookingProfileType;
    private BookingProfileSubType bookingProfileSubType;
    /**
     * Backs both getLinkStatus, the interface method, and getBookingProfileLinkStatus, so the two
     * always return the same value.
     */
    private BookingProfileLinkStatus bookingProfileLinkStatus;
    private String obfuscatedId;
    /**
     * Stored as given; neither the setter nor the constructor rejects negative values.
     */
    private int pendingLinkCount;
    private boolean isAllowedToOwn;
    private boolean isAllowedToLink;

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

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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
        return isMyself;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public BookingProfileType getBookingProfileType() {
        return bookingProfileType;
    }

    public void setBookingProfileType(BookingProfileType bookingProfileType) {
        this.bookingProfileType = bookingProfileType;
    }

    @Override
    public BookingProfileSubType getBookingProfileSubType() {
        return bookingProfileSubType;
    }

    @Override
    public BookingProfileLinkStatus getLinkStatus() {
        return bookingProfileLinkStatus;
    }

    public void setBookingProfileSubType(BookingProfileSubType bookingProfileSubType) {
        this.bookingProfileSubType = bookingProfileSubType;
    }

    /**
     * Second accessor for the same field as getLinkStatus; it is not an interface override, so
     * callers holding only a BookingProfile reference must use getLinkStatus.
     */
    public BookingProfileLinkStatus getBookingProfileLinkStatus() {
        return bookingProfileLinkStatus;
    }

    public void setBookingProfileLinkStatus(BookingProfileLinkStatus bookingProfileLinkStatus) {
        this.bookingProfileLinkStatus = bookingProfileLinkStatus;
    }

    @Override
    public String getObfuscatedId() {
        return obfuscatedId;
    }

    public void setObfuscatedId(String obfuscatedId) {
        this.obfuscatedId = obfuscatedId;
    }

    @Override
    public int getPendingLinkCount() {
        return pendingLinkCount;
    }

    public void setPendingLinkCount(int pendingLinkCount) {
        this.pendingLinkCount = pendingLinkCount;
    }

    @Override
    public boolean isAllowedToOwn() {
        return isAllowedToOwn;
    }

    @Override
    public boolean isAllowedToLink() {
        return isAllowedToLink;
    }

    public void setAllowedToOwn(boolean allowedToOwn) {
        isAllowedToOwn = allowedToOwn;
    }

    public void setAllowedToLink(boolean allowedToLink) {
        isAllowedToLink = allowedToLink;
    }

    /**
     * Copies all fourteen values from the source through its getters; a null source fails with
     * NullPointerException on the first call. Nothing is cloned here, so object-typed values such
     * as the search option are exactly what the source getter returned.
     */
    public BookingProfileData(BookingProfile from) {
        this.id = from.getId();
        this.name = from.getName();
        this.displayName = from.getDisplayName();
        this.bookingSearchOption = from.getBookingSearchOption();
        this.gender = from.getGender();
        this.isMyself = from.isMyself();
        this.photoUrl = from.getPhotoUrl();
        this.bookingProfileType = from.getBookingProfileType();
        this.bookingProfileSubType = from.getBookingProfileSubType();
        // The interface names this getter getLinkStatus, which is why this line does not follow
        // the getBookingProfile... naming of the lines around it.
        this.bookingProfileLinkStatus = from.getLinkStatus();
        this.obfuscatedId = from.getObfuscatedId();
        this.pendingLinkCount = from.getPendingLinkCount();
        this.isAllowedToOwn = from.isAllowedToOwn();
        this.isAllowedToLink = from.isAllowedToLink();
    }
}
