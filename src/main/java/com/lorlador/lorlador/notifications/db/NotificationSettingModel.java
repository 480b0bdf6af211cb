package com.lorlador.lorlador.notifications.db;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Defines a Realm Model class for notification setting - determining whether a user has enabled or disabled notifications for any particular type
 */

public class NotificationSettingModel extends RealmObject implements NotificationSetting,
        com_lorlador_lorlador_notifications_db_NotificationSettingModelRealmProxyInterface {

    /**
     * {@link #getNotificationType()}
     */
    @PrimaryKey
    @Required
    private String notificationType;

    /**
     * {@link #getNotificationDisplayName()}
     */
    private String notificationName;

    /**
     * {@link #getNotificationMixpanel()}
     */
    private String notificationMixpanel;

    /**
     * {@link #getNotificationDescription()}
     */
    private String description;

    /**
     * {@link #isPushEnabled()}
     */
    private boolean pushEnabled;

    @Ignore
    private String notificationDisplayMixpanel;

    @Ignore
    private String notificationDisplayName;

    /**
     * Default constructor
     */
    public NotificationSettingModel(){
        // A managed proxy subclass needs its context injected before the setters below run,
        // because they go through the overridable realmSet$ accessors.
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Empty strings rather than null, because notificationType is a required primary key and
        // the display getters treat empty names as unset.
        setNotificationType("");
        setNotificationName("");
        setNotificationMixpanel("");
        setDescription("");

        // New settings default to push enabled.
        setPushEnabled(true);
    }

    /**
     * @return notification type of the setting
     */
    @Override
    public String getNotificationType() {
        // Reads go through realmGet$ so that a managed proxy can supply the stored value.
        return realmGet$notificationType();
    }

    /**
     * Sets the notification type of the setting
     *
     * @param type backend type string
     */
    public void setNotificationType(String type) {
        realmSet$notificationType(type);
    }

    /**
     * @return notification display name, empty or NULL if not manually specified
     */
    public String getNotificationName() {
        return realmGet$notificationName();
    }

    /**
     * @return notification display name
     */
    @Override
    public String getNotificationDisplayName() {
        // An explicit name wins. Otherwise a few known types are matched case-insensitively, so
        // "BOOKING" gives "Booking Status", and any other type is shown as is. The type must not
        // be null here; @Required keeps stored values non-null.
        if (!TextUtils.isEmpty(getNotificationName())){
            return getNotificationName();
        }

        final String type = getNotificationType();

        if (type.equalsIgnoreCase("booking")) {
            return "Booking Status";
        } else if (type.equalsIgnoreCase("whatsnew")) {
            return "What's New?";
        } else if (type.equalsIgnoreCase("promotions")) {
            return "Promotions";
        }

        return type;
    }

    /**
     * Sets the notification display name (or empty/NULL for default)
     *
     * @param name Name
     */
    public void setNotificationName(String name) {
        realmSet$notificationName(name);
    }

    /**
     * @return notification Mixpanel display name, empty or NULL if not manually specified
     */
    public String getNotificationMixpanel() {
        return realmGet$notificationMixpanel();
    }

    /**
     * @return notification Mixpanel display name
     */
    @Override
    public String getNotificationDisplayMixpanel() {
        // Same fallback order as getNotificationDisplayName, except that an unrecognised type
        // gives an empty string, not the type itself.
        if (!TextUtils.isEmpty(getNotificationMixpanel())){
            return getNotificationMixpanel();
        }

        final String type = getNotificationType();

        if (type.equalsIgnoreCase("booking")) {
            return "Booking Notification";
        } else if (type.equalsIgnoreCase("whatsnew")) {
            return "What's New Notification";
        } else if (type.equalsIgnoreCase("promotions")) {
            return "Promotion Notification";
        }

        return "";
    }

    /**
     * Sets the notification description
     *
     * @param description Description
     */
    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * @return notification description
     */
    @Override
    public String getNotificationDescription() {
        return realmGet$description();
    }

    /**
     * Sets the notification Mixpanel display name (or empty/NULL for default)
     *
     * @param name Name
     */
    public void setNotificationMixpanel(String name) {
        realmSet$notificationMixpanel(name);
    }

    /**
     * @return whether or not push is enabled for this category
     */
    @Override
    public boolean isPushEnabled() {
        return realmGet$pushEnabled();
    }

    /**
     * Sets whether or not push is enabled for this category
     *
     * @param pushEnabled True to signify push is enabled for this category
     */
    public void setPushEnabled(boolean pushEnabled) {
        realmSet$pushEnabled(pushEnabled);
    }

    /**
     * Plain field access; a managed proxy overrides these to read and write the database.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$notificationMixpanel() {
        return notificationMixpanel;
    }

    @Override
    public String realmGet$notificationName() {
        return notificationName;
    }

    @Override
    public String realmGet$notificationType() {
        return notificationType;
    }

    @Override
    public boolean realmGet$pushEnabled() {
        return pushEnabled;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$notificationMixpanel(String notificationMixpanel) {
        this.notificationMixpanel = notificationMixpanel;
    }

    @Override
    public void realmSet$notificationName(String notificationName) {
        this.notificationName = notificationName;
    }

    @Override
    public void realmSet$notificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    @Override
    public void realmSet$pushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }
}
