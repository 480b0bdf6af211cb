/*
 * Gson wrapper for notifications delivered under the list key. The list stays null if the key is
 * absent.
 */
package com.lorlador.lorlador.notifications.data;

import java.util.List;

public class NotificationListData {
    protected List<NotificationData> list;

    public List<NotificationData> getList() {
        return list;
    }
}
