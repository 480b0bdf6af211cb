/*
 * Realm-persisted payment entry that HistoryModel keeps in its payments list and exposes read-only
 * as TransactionPayment. It has no primary key and is reached only through that list.
 */
package com.lorlador.lorlador.history.db;

import io.realm.RealmObject;

public class HistoryPaymentModel extends RealmObject implements TransactionPayment {

  private String token;
  private String type;
  private String cardType;
  private String last4;
  private String email;

  /**
   * All five fields start as empty strings, so a record whose setters were never called reads as
   * empty rather than null.
   */
  public HistoryPaymentModel() {
    this.token = "";
    this.type = "";
    this.cardType = "";
    this.last4 = "";
    this.email = "";
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getCardType() {
    return cardType;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public String getLast4() {
    return last4;
  }

  public void setLast4(String last4) {
    this.last4 = last4;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

}
