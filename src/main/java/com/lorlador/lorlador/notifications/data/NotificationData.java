/*
 * Gson-mapped model of one notification entry. Snake_case keys are bound through SerializedName
 * and the other fields by their own names. The screen string and the parameters object together
 * tell NotificationHelper which detail screen to open and with which ids.
 */
package com.lorlador.lorlador.notifications.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class NotificationData {
    protected long id;
    @SerializedName("formatted_message")
    protected String formattedMsg;
    protected String message;
    protected Date timestamp;
    @SerializedName("icon_url")
    protected String iconUrl;
    @SerializedName("icon_background_color")
    protected String iconBackgroundColor;
    @SerializedName("icon_scale_type")
    protected String iconScaleType;
    protected String category;
    protected String screen;

    @SerializedName("is_read")
    protected String isRead;

    @SerializedName("collapse_key")
    protected String collapseKey;

    /**
     * Stays null when the payload has no parameters object. NotificationHelper dereferences it for
     * the medical screens.
     */
    protected NotificationParameterData parameters;

    public long getId() {
        return id;
    }

    public String getFormattedMsg() {
        return formattedMsg;
    }

    public String getMessage() {
        return message;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public String getIconScaleType() {
        return iconScaleType;
    }

    public String getCategory() {
        return category;
    }

    public String getScreen() {
        return screen;
    }

    public String getCollapseKey() {
        return collapseKey;
    }

    public boolean isRead() {
        return Boolean.parseBoolean(isRead);
    }

    public NotificationParameterData getParameters() {
        return parameters;
    }
}
