/*
 * Declares a getter and setter pair for each of five String fields of a payment record: cardType,
 * email, last4, token and type.
 */
package io.realm;

public interface com_lorlador_lorlador_history_db_HistoryPaymentModelRealmProxyInterface {
    public String realmGet$cardType();
    public void realmSet$cardType(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$last4();
    public void realmSet$last4(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
