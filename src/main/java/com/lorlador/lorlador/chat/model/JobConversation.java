/*
 * Read-only view of a job conversation: id, kind, appointment id and unread count.
 */
package com.lorlador.lorlador.chat.model;

public interface JobConversation {
    public long getId();
    public JobConversationType getType();
    public String getAppointmentId();
    public long getUnreadCount();
}
