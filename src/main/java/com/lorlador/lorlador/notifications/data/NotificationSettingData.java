/*
 * One notification preference entry with public snake_case fields. The defaults are empty strings
 * with push enabled, and they remain when a payload omits a field.
 */
package com.lorlador.lorlador.notifications.data;

public class NotificationSettingData {

    public String notification_type = "";
    public String notification_name = "";
    public String notification_mixpanel = "";
    public String description = "";
    public boolean push_enabled = true;
}
