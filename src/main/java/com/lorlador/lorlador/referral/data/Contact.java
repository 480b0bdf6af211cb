package com.lorlador.lorlador.referral.data;

/**
 * An email recipient of a referral; the name shows the email until a contact name is set.
 */
public class Contact {
    public String name;
    public String email;

    public Contact(String email) {
        this.email = email;
        this.name = email;
    }

    public void setName(String name) {
        this.name = name;
    }
}
