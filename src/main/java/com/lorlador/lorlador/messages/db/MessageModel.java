package com.lorlador.lorlador.messages.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class MessageModel extends RealmObject implements Message {

    /**
     * localId, not the server id, is the Realm primary key. Rows are keyed independently of id.
     */
    @PrimaryKey private long localId;
    private long id;
    private long conversationId;
    private Date date;
    private String content;
    private Date localDate;
    private String statusRaw;
    private long userId;
    private String userFirstName;
    private String userLastName;
    private String userAvatarUrl;
    private String userTypeRaw;

    @Override public long getLocalId() { return localId; }
    public void setLocalId(long id) { this.localId = id; }

    @Override public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public long getConversationId() { return conversationId; }
    public void setConversationId(long conversationId) { this.conversationId = conversationId; }

    @Override public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    @Override public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }

    public Date getLocalDate() { return localDate; }
    public void setLocalDate(Date localDate) { this.localDate = localDate; }

    public String getStatusRaw() { return statusRaw; }
    public void setStatusRaw(String statusRaw) { this.statusRaw = statusRaw; }
    @Override public Status getStatus() {
        try {
            // statusRaw holds the constant name, e.g. "Sending". Unrecognised names fall back to
            // the first constant, Sent.
            return Status.valueOf(getStatusRaw());
        } catch (IllegalArgumentException e) { return Status.values()[0]; }
    }

    @Override public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }

    public String getUserFirstName() { return userFirstName; }
    public void setUserFirstName(String userFirstName) { this.userFirstName = userFirstName; }

    public String getUserLastName() { return userLastName; }
    public void setUserLastName(String userLastName) { this.userLastName = userLastName; }

    @Override public String getUserAvatarUrl() { return userAvatarUrl; }
    public void setUserAvatarUrl(String userAvatarUrl) { this.userAvatarUrl = userAvatarUrl; }

    public String getUserTypeRaw() { return userTypeRaw; }
    public void setUserTypeRaw(String userTypeRaw) { this.userTypeRaw = userTypeRaw; }

    @Override public String getUserFullName() {
        // With first "Ana" and last "Cruz" this gives "Ana Cruz". A null part is printed as the
        // text "null".
        return String.format("%s %s", getUserFirstName(), getUserLastName());
    }

    @Override public UserType getUserType() {
        try {
            // userTypeRaw holds the constant name. Unrecognised names fall back to the first
            // constant, Client. Reordering the constants changes this fallback.
            return UserType.valueOf(getUserTypeRaw());
        } catch (IllegalArgumentException e) { return UserType.values()[0]; }
    }
}
