/*
 * Declares the Realm accessor pairs for a notification setting: one boolean push switch and four
 * String fields for type, name, description and one further name.
 */
package io.realm;

public interface com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface {
    public boolean realmGet$pushEnabled();

    public void realmSet$pushEnabled(boolean value);

    public String realmGet$notificationType();

    public void realmSet$notificationType(String value);

    public String realmGet$notificationName();

    public void realmSet$notificationName(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public String realmGet$notificationMixpanel();

    public void realmSet$notificationMixpanel(String value);
}
