/*
 * Response wrapper that holds the notification settings entries under the list key.
 */
package com.lorlador.lorlador.notifications.data;

import java.util.List;

public class NotificationsSettingsListResponse {

    public List<NotificationSettingData> list;
}
