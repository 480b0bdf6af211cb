/*
 * Declares Realm getter and setter pairs for a stored payment method tied to a user by a long id.
 * Card details (type, expiry date, last four digits) and the token, label, email and image URL are
 * all Strings.
 */
package io.realm;

public interface com_lorlador_lorlador_payment_db_MethodModelRealmProxyInterface {
    public long realmGet$userId();

    public void realmSet$userId(long value);

    public String realmGet$email();

    public void realmSet$email(String value);

    public String realmGet$type();

    public void realmSet$type(String value);

    public String realmGet$label();

    public void realmSet$label(String value);

    public String realmGet$token();

    public void realmSet$token(String value);

    public String realmGet$cardType();

    public void realmSet$cardType(String value);

    public String realmGet$expiryDate();

    public void realmSet$expiryDate(String value);

    /**
     * Kept as a String, so leading zeros such as in 0042 survive, which a numeric type would drop.
     */
    public String realmGet$last4();

    public void realmSet$last4(String value);

    public String realmGet$imageUrl();

    public void realmSet$imageUrl(String value);

    /**
     * A single boolean per record; nothing in this interface ties it to other records of the same
     * user.
     */
    public boolean realmGet$defaultMethod();

    public void realmSet$defaultMethod(boolean value);
}
