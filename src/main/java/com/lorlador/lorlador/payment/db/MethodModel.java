/*
 * Realm-persisted record of one saved payment method, keyed by its token. The constructor sets
 * every string to empty and userId to 0, so a new instance holds no null before its setters run.
 * PaymentMethod.modelFromData and dataFromModel convert between this model and the JSON type.
 */
package com.lorlador.lorlador.payment.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MethodModel extends RealmObject {

    public MethodModel() {
        this.userId = 0;
        this.token = "";

        this.defaultMethod = false;
        this.imageUrl = "";

        this.type = "";
        this.cardType = "";
        this.last4 = "";
        this.expiryDate = "";
        this.email = "";
        this.label = "";
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long value) {
        this.userId = value;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public boolean isDefaultMethod() {
        return this.defaultMethod;
    }

    public void setDefaultMethod(boolean value) {
        this.defaultMethod = value;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

    public String getLast4() {
        return this.last4;
    }

    public void setLast4(String value) {
        this.last4 = value;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public void setExpiryDate(String value) {
        this.expiryDate = value;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String value) {
        this.label = value;
    }


    /**
     * Owner id; it starts at 0 and PaymentMethod's conversions never set it, so any real value
     * must come through setUserId.
     */
    private long userId;

    /**
     * As primary key, each stored MethodModel needs a distinct, non-null token; two records with
     * the same token cannot coexist in one Realm.
     */
    @PrimaryKey
    @Required
    private String token;

    private boolean defaultMethod;
    /**
     * PaymentMethod does not map this field, so it only changes through setImageUrl.
     */
    private String imageUrl;
    private String type, cardType, last4, expiryDate, email, label;

}
