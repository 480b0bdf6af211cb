/*
 * Realm entity for the user's account, keyed by the numeric user id. It holds profile details, age
 * range, gender, booking search setting, credits, referral data, an app-opened time, a token and a
 * link to an active PromoModel. Public getters and setters delegate to the realmGet$ and realmSet$
 * methods of the generated proxy interface. Plain instances implement those methods on their
 * fields, and Realm's managed proxy overrides them to use the database. Gender and the booking
 * search option are stored as a raw string and an int code and turned into typed values on every
 * read, while the full name is joined from the first and last names and never stored.
 */
package com.lorlador.lorlador.account.db;

import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.util.AppTextUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lorlador_lorlador_account_db_UserModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Entity class containing details of the current user.
 */
public class UserModel extends RealmObject implements User, com_lorlador_lorlador_account_db_UserModelRealmProxyInterface {
	/**
	 * Primary key. The constructor never sets it, so a new object keeps 0 until setUserId is
	 * called, and two unsaved users left at 0 would share a key.
	 */
	@PrimaryKey
    private long userId;
    
    /**
     * String fields start as empty strings from the constructor rather than null.
     */
    private String email;
    private String firstName;
    private String lastName;
    private Date dateCreated;
    private String facebookId;
    private String type;
    private String birthday;
    private int ageMin;
    private int ageMax;
    /**
     * Persisted under the name gender but exposed through getGenderRaw and setGenderRaw, with
     * getGender parsing it.
     */
    private String gender;
    private String mobileNumber;
    private int bookingSearchOptionCode;
    private double credits;
    /**
     * Link to a PromoModel, left null by the constructor until setActivePromo is called.
     */
    private PromoModel activePromo;
    private String referralCode;
    private int referralCount;
    private Date appOpened;

    private String token;
    private String photoUrl;

    @Ignore
    private BookingSearchOption bookingSearchOption;

    public UserModel() {
        // On a managed proxy the setters below write through the object context, so the context is
        // injected before any default is set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setToken("");
        setEmail("");
        setFirstName("");
        setLastName("");
        setFacebookId("");
        // Dates default to the moment of construction. userId, credits and activePromo are not set
        // here and stay at 0, 0.0 and null.
        setDateCreated(new Date());
        setPhotoUrl("");
        setType("");
        setBirthday("");
        setAgeMin(0);
        setAgeMax(0);
        setGenderRaw("");
        setMobileNumber("");
        setBookingSearchOptionCode(0);
        setReferralCode("");
        setReferralCount(0);
        setAppOpened(new Date());
    }

    public long getUserId() {
        // Reading through realmGet$ rather than the field lets a managed proxy return the stored
        // value, and every getter below follows this pattern.
        return realmGet$userId();
    }

    public void setUserId(long userId) {
        this.realmSet$userId(userId);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public String getFullName() {
        // Built on each call from the current first and last names with a single-space separator,
        // so changing either name changes the result.
        return AppTextUtils.joinSafe(" ", getFirstName(), getLastName());
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getFacebookId() {
        return realmGet$facebookId();
    }

    public void setFacebookId(String facebookId) {
        realmSet$facebookId(facebookId);
    }

    public Date getDateCreated() {
        return realmGet$dateCreated();
    }

    public void setDateCreated(Date dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public int getAgeMin() {
        return realmGet$ageMin();
    }

    public void setAgeMin(int ageMin) {
        realmSet$ageMin(ageMin);
    }

    public int getAgeMax() {
        return realmGet$ageMax();
    }

    public void setAgeMax(int ageMax) {
        realmSet$ageMax(ageMax);
    }

    public String getGenderRaw() {
        return realmGet$gender();
    }

    public void setGenderRaw(String gender) {
        realmSet$gender(gender);
    }

    public Gender getGender() {
        // Parsed from the raw string on each call. Gender.fromRaw decides what an unrecognised or
        // empty raw value maps to.
        return Gender.fromRaw(getGenderRaw());
    }

    public String getMobileNumber() {
        return realmGet$mobileNumber();
    }

    public void setMobileNumber(String mobileNumber) {
        realmSet$mobileNumber(mobileNumber);
    }

    /**
     * Int code persisted in place of the ignored BookingSearchOption field.
     */
    public int getBookingSearchOptionCode() {
        return realmGet$bookingSearchOptionCode();
    }

    public void setBookingSearchOptionCode(int bookingSearchOptionCode) {
        realmSet$bookingSearchOptionCode(bookingSearchOptionCode);
    }

    public BookingSearchOption getBookingSearchOption() {
        // Rebuilt from the stored code on each call, and a new user's code is 0 from the
        // constructor.
        return BookingSearchOption.optionForCode(getBookingSearchOptionCode());
    }

    public void setBookingSearchOption(BookingSearchOption bookingSearchOption) {
        // Stores only the option's code, so a null argument throws a NullPointerException here and
        // nothing is written.
        setBookingSearchOptionCode(bookingSearchOption.getCode());
    }

    public double getCredits() {
        return realmGet$credits();
    }

    public void setCredits(double credits) {
        realmSet$credits(credits);
    }

    public PromoModel getActivePromo() {
        return realmGet$activePromo();
    }

    /**
     * Stores the link to a PromoModel, and on a plain instance passing null clears it.
     */
    public void setActivePromo(PromoModel activePromo) {
        realmSet$activePromo(activePromo);
    }

    public String getReferralCode() {
        return realmGet$referralCode();
    }

    public void setReferralCode(String referralCode) {
        realmSet$referralCode(referralCode);
    }

    public int getReferralCount() {
        return realmGet$referralCount();
    }

    public void setReferralCount(int referralCount) {
        realmSet$referralCount(referralCount);
    }

    public void setAppOpened(Date appOpened) {
        realmSet$appOpened(appOpened);
    }

    public Date getAppOpened() {
        return realmGet$appOpened();
    }

    /**
     * On an unmanaged object these accessors read the fields directly, and Realm's proxy overrides
     * each of them.
     */
    @Override
    public PromoModel realmGet$activePromo() {
        return activePromo;
    }

    @Override
    public int realmGet$ageMax() {
        return ageMax;
    }

    @Override
    public int realmGet$ageMin() {
        return ageMin;
    }

    @Override
    public Date realmGet$appOpened() {
        return appOpened;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public int realmGet$bookingSearchOptionCode() {
        return bookingSearchOptionCode;
    }

    @Override
    public double realmGet$credits() {
        return credits;
    }

    @Override
    public Date realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$facebookId() {
        return facebookId;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$mobileNumber() {
        return mobileNumber;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public String realmGet$referralCode() {
        return referralCode;
    }

    @Override
    public int realmGet$referralCount() {
        return referralCount;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    /**
     * Setters of the proxy interface. On an unmanaged object each one only assigns its field, with
     * no validation or conversion.
     */
    @Override
    public void realmSet$activePromo(PromoModel activePromo) {
        this.activePromo = activePromo;
    }

    @Override
    public void realmSet$ageMax(int ageMax) {
        this.ageMax = ageMax;
    }

    @Override
    public void realmSet$ageMin(int ageMin) {
        this.ageMin = ageMin;
    }

    @Override
    public void realmSet$appOpened(Date appOpened) {
        this.appOpened = appOpened;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$bookingSearchOptionCode(int bookingSearchOptionCode) {
        this.bookingSearchOptionCode = bookingSearchOptionCode;
    }

    @Override
    public void realmSet$credits(double credits) {
        this.credits = credits;
    }

    @Override
    public void realmSet$dateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$facebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$mobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$referralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @Override
    public void realmSet$referralCount(int referralCount) {
        this.referralCount = referralCount;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * Sets the primary key field. Because the constructor leaves it at 0, a new user needs it set
     * before storing to have its own key.
     */
    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }
}
