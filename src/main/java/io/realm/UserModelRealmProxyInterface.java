/*
 * Declares the Realm accessor contract for a user record, with one realmGet$/realmSet$ pair per
 * persisted field. Most fields are strings or primitives. activePromo links to a single
 * PromoModel, dateCreated and appOpened use java.util.Date, and birthday is kept as a string.
 */
package io.realm;

import com.lorlador.lorlador.account.db.PromoModel;

import java.util.Date;

public interface UserModelRealmProxyInterface {
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$mobileNumber();
    public void realmSet$mobileNumber(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * activePromo is a single link rather than a list, so it holds at most one PromoModel and,
     * being a reference, may be null.
     */
    public PromoModel realmGet$activePromo();
    public void realmSet$activePromo(PromoModel value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$bookingSearchOptionCode();
    public void realmSet$bookingSearchOptionCode(int value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$facebookId();
    public void realmSet$facebookId(String value);
    public String realmGet$referralCode();
    public void realmSet$referralCode(String value);
    public int realmGet$referralCount();
    public void realmSet$referralCount(int value);
    /**
     * credits is a double, so balances are binary floating point and repeated sums can drift from
     * exact decimal values.
     */
    public double realmGet$credits();
    public void realmSet$credits(double value);
    public Date realmGet$dateCreated();
    public void realmSet$dateCreated(Date value);
    public Date realmGet$appOpened();
    public void realmSet$appOpened(Date value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    /**
     * ageMin and ageMax are independent primitive ints, and each reads as zero when never set.
     */
    public int realmGet$ageMin();
    public void realmSet$ageMin(int value);
    public int realmGet$ageMax();
    public void realmSet$ageMax(int value);
}
