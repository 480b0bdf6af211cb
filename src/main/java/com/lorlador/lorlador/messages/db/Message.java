package com.lorlador.lorlador.messages.db;

import java.util.Date;

public interface Message {

    long getLocalId();
    long getId();
    String getContent();
    Date getDate();
    Status getStatus();
    long getUserId();
    String getUserFullName();
    String getUserAvatarUrl();
    UserType getUserType();

    /**
     * MessageModel stores these by constant name. Renaming a constant changes how stored rows read
     * back.
     */
    enum Status {
        Sent, Sending,
    }

    enum UserType {
        Client, Therapist, Driver, Admin,
    }
}
