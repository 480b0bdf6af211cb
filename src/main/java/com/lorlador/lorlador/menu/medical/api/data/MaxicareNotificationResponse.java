/*
 * Wrapper for the notification list reply; its list field holds one entry per notification.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import java.util.List;

public class MaxicareNotificationResponse {

    public List<MaxicareNotificationData> list;
}
