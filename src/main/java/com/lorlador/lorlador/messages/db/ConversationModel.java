package com.lorlador.lorlador.messages.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("WeakerAccess")
public class ConversationModel extends RealmObject implements Conversation {

    /**
     * The server conversation id is the Realm primary key, so each conversation maps to at most
     * one row.
     */
    @PrimaryKey private long id;
    private String appointmentId;
    /**
     * The type is kept as its raw string. getType maps any unrecognised value to Operations.
     */
    private String rawType;
    private long unreadCount;

    @Override public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    @Override public String getAppointmentId() { return appointmentId; }
    public void setAppointmentId(String appointmentId) { this.appointmentId = appointmentId; }

    public String getRawType() { return rawType; }
    public void setRawType(String rawType) { this.rawType = rawType; }
    @Override public Type getType() { return Type.fromRaw(getRawType()); }

    @Override public long getUnreadCount() { return unreadCount; }
    public void setUnreadCount(long unreadCount) { this.unreadCount = unreadCount; }
}
