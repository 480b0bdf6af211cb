/*
 * Holds a saved payment method as mapped from JSON by Gson, and converts it to and from the
 * Realm-persisted MethodModel. Fields start as empty strings and false. modelFromData copies only
 * non-null strings, so a null leaves the model's empty default, while dataFromModel copies values
 * as they are. Neither direction carries MethodModel's userId or imageUrl, so a
 * model-to-data-to-model round trip resets them to 0 and empty.
 */
package com.lorlador.lorlador.payment.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.payment.db.MethodModel;

public class PaymentMethod {

    public String getToken() {
        return this.token;
    }

    public boolean isDefaultMethod() {
        return this.defaultMethod;
    }

    public String getType() {
        return this.type;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getLast4() {
        return this.last4;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLabel() {
        return this.label;
    }


    @Expose
    protected String token = "";

    /**
     * Reads the JSON key is_default; the initializer keeps it false when the key is absent.
     */
    @Expose
    @SerializedName("is_default")
    protected boolean defaultMethod = false;

    @Expose
    protected String type = "";

    @Expose
    @SerializedName("card_type")
    protected String cardType = "";

    @Expose
    protected String last4 = "";

    @Expose
    @SerializedName("expiry_date")
    protected String expiryDate = "";

    @Expose
    protected String email = "";

    @Expose
    protected String label = "";


    public MethodModel asModel() {
        return PaymentMethod.modelFromData(this);
    }

    public static MethodModel modelFromData(final PaymentMethod data) {
        final MethodModel m = new MethodModel();

        m.setDefaultMethod(data.isDefaultMethod());

        // Each null check keeps a missing value from overwriting the model's empty default; this
        // matters most for token, which MethodModel marks @Required and uses as primary key, so it
        // cannot be stored as null.
        if (data.getToken() != null) {
            m.setToken(data.getToken());
        }

        if (data.getType() != null) {
            m.setType(data.getType());
        }

        if (data.getCardType() != null) {
            m.setCardType(data.getCardType());
        }

        if (data.getLast4() != null) {
            m.setLast4(data.getLast4());
        }

        if (data.getExpiryDate() != null) {
            m.setExpiryDate(data.getExpiryDate());
        }

        if (data.getEmail() != null) {
            m.setEmail(data.getEmail());
        }

        if (data.getLabel() != null) {
            m.setLabel(data.getLabel());
        }

        return m;
    }

    /**
     * Copies every mapped field straight from the model, nulls included, into a new PaymentMethod,
     * so later changes to the result do not touch the model.
     */
    public static PaymentMethod dataFromModel(final MethodModel model) {
        final PaymentMethod m = new PaymentMethod();

        m.defaultMethod = model.isDefaultMethod();
        m.token = model.getToken();
        m.type = model.getType();
        m.cardType = model.getCardType();
        m.last4 = model.getLast4();
        m.expiryDate = model.getExpiryDate();
        m.email = model.getEmail();
        m.label = model.getLabel();

        return m;
    }

}
