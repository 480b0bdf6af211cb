/*
 * Read-only view of one job chat message, with its delivery status and the sender's identity and
 * role; the nested enums list the possible statuses and user roles.
 */
package com.lorlador.lorlador.chat.model;

import java.util.Date;

public interface JobMessage {
    public long getId();
    public long getLocalId();
    public Date getDate();
    public String getContent();
    public Status getStatus();
    public long getUserId();
    public String getUserFullName();
    public String getUserAvatarUrl();
    public UserType getUserType();

    public enum Status {
        Sent,
        Sending,
        Failed
    }

    public enum UserType {
        Client,
        Therapist,
        Driver,
        Admin
    }
}
