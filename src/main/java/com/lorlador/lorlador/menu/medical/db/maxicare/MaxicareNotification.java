/*
 * A read-only view of one notification: its message text, when it was created, and its read and
 * foreground flags.
 */
package com.lorlador.lorlador.menu.medical.db.maxicare;

import java.util.Date;

public interface MaxicareNotification {
    String getMessage();

    Date getDateCreated();

    boolean isRead();

    boolean isForeground();
}
