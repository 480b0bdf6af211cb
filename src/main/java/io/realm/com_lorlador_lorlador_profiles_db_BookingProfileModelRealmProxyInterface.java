/*
 * Declares Realm accessor pairs for a booking profile. A long id and a long owning user id sit
 * alongside the name, type, subtype, photo URL and gender text. The profile also holds an int
 * search option code and a group of personalInfo fields made up of one int count and four Strings.
 */
package io.realm;

public interface com_lorlador_lorlador_profiles_db_BookingProfileModelRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public long realmGet$userId();

    public void realmSet$userId(long value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public String realmGet$type();

    public void realmSet$type(String value);

    public String realmGet$subType();

    public void realmSet$subType(String value);

    public String realmGet$photoUrl();

    public void realmSet$photoUrl(String value);

    public String realmGet$genderRaw();

    public void realmSet$genderRaw(String value);

    /**
     * Stored as an int code rather than as a name; reading it back as text is left to callers.
     */
    public int realmGet$bookingSearchOptionCode();

    public void realmSet$bookingSearchOptionCode(int value);

    /**
     * Being a primitive int, this count can never be null; a record without a value reads as 0.
     */
    public int realmGet$personalInfoPendingRequestsCount();

    public void realmSet$personalInfoPendingRequestsCount(int value);

    public String realmGet$personalInfoObfuscatedId();

    public void realmSet$personalInfoObfuscatedId(String value);

    public String realmGet$personalInfoCanOwn();

    public void realmSet$personalInfoCanOwn(String value);

    public String realmGet$personalInfoCanLink();

    public void realmSet$personalInfoCanLink(String value);

    public String realmGet$personalInfoLinkStatus();

    public void realmSet$personalInfoLinkStatus(String value);
}
