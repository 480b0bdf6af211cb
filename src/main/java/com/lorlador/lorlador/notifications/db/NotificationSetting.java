package com.lorlador.lorlador.notifications.db;

/**
 * This interface provides getters to the notification settings for individual items
 */

public interface NotificationSetting {

    boolean isPushEnabled();
    String getNotificationType();
    String getNotificationDisplayName();
    String getNotificationDescription();
    /**
     * NotificationSettingModel returns an empty string here for unrecognised types.
     */
    String getNotificationDisplayMixpanel();

}
